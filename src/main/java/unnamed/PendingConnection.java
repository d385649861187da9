package unnamed;

/** A connection registered but not yet established. */
public final class PendingConnection {
}
