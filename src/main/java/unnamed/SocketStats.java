package unnamed;

/** Traffic counters of one direction of a protocol socket. */
public final class SocketStats {
    public long bytes;
    public long messages;
}
