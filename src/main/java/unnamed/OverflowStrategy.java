package unnamed;

// What a full buffer does with a new value: wait for room, drop the oldest, or drop the new one.
public enum OverflowStrategy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
