package unnamed;

/**
 * Value object of video counters; equals and hashCode both cover all four fields.
 */
public final class LiveVideoCounters {
    public final long received;
    public final long rendered;
    public final long decodeNanos;
    public final long decodeSamples;

    public LiveVideoCounters(long j, long j2, long j3, long j4) {
        this.received = j;
        this.rendered = j2;
        this.decodeNanos = j3;
        this.decodeSamples = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveVideoCounters)) {
            return false;
        }
        LiveVideoCounters liveVideoCounters = (LiveVideoCounters) obj;
        if (this.received != liveVideoCounters.received || this.rendered != liveVideoCounters.rendered || this.decodeNanos != liveVideoCounters.decodeNanos || this.decodeSamples != liveVideoCounters.decodeSamples) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash uses the 31-multiplier pattern over received, rendered and decodeNanos, then adds
        // decodeSamples, in step with equals.
        return Long.hashCode(this.decodeSamples) + Logger.hashLong(Logger.hashLong(Long.hashCode(this.received) * 31, 31, this.rendered), 31, this.decodeNanos);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveVideoCounters(received=");
        sb.append(this.received);
        sb.append(", rendered=");
        sb.append(this.rendered);
        Logger.appendLong(sb, ", decodeNanos=", this.decodeNanos, ", decodeSamples=");
        return HashUtil.appendLastLong(this.decodeSamples, ")", sb);
    }
}
