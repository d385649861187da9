package unnamed;

/**
 * The link parameters the car offers in its SYN packet: how many packets may be unacknowledged,
 * the longest packet it takes, its retransmission and cumulative acknowledgement timeouts (ms),
 * how often a packet is sent again before the link is given up, how many packets one
 * acknowledgement may cover, and the sessions it runs (id, type, version: 0 is control).
 */
public final class LinkConfig {
    public final int maxOutstandingPackets;
    public final int maxPacketLength;
    public final int retransmissionTimeoutMs;
    public final int cumulativeAckTimeoutMs;
    public final int maxRetransmissions;
    public final int maxCumulativeAcks;
    public final int[][] sessions;

    public LinkConfig(int maxOutstandingPackets, int maxPacketLength, int retransmissionTimeoutMs,
            int cumulativeAckTimeoutMs, int maxRetransmissions, int maxCumulativeAcks, int[][] sessions) {
        this.maxOutstandingPackets = maxOutstandingPackets;
        this.maxPacketLength = maxPacketLength;
        this.retransmissionTimeoutMs = retransmissionTimeoutMs;
        this.cumulativeAckTimeoutMs = cumulativeAckTimeoutMs;
        this.maxRetransmissions = maxRetransmissions;
        this.maxCumulativeAcks = maxCumulativeAcks;
        this.sessions = sessions;
    }
}
