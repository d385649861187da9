package unnamed;

/** What a full event buffer does with a new event. */
public enum BufferOverflowMode {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
