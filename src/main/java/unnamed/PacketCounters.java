package unnamed;

/** Kind 1: the RTP counters of an outgoing stream: sequence number, timestamp and the time sent so far. */
public final class PacketCounters {
    public final int kind;
    public int sequence;
    public int timestamp;
    /** Milliseconds of audio sent. */
    public long elapsed;

    public PacketCounters(int kind) {
        this.kind = kind;
    }
}
