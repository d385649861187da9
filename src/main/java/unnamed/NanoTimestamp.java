package unnamed;

// A System.nanoTime reading.
public final class NanoTimestamp {
    public final long nanos;

    public NanoTimestamp(long nanos) {
        this.nanos = nanos;
    }
}
