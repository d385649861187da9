package unnamed;

/** An event that needs no handling. */
public final class SilentEvent {
}
