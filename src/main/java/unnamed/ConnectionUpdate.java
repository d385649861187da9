package unnamed;

/** A connection change the settings hand to the host's main thread. */
public final class ConnectionUpdate {
}
