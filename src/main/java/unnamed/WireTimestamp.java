package unnamed;

/** A timestamp from the wire, in nanoseconds (a). */
public final class WireTimestamp {
    public final long a;

    public WireTimestamp(long a) {
        this.a = a;
    }
}
