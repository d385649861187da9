package unnamed;

/** A decoder for a MIME type and whether it advertises the low-latency feature. */
public final class CodecEntry {
    public final String name;
    public final boolean lowLatency;

    public CodecEntry(String name, boolean lowLatency) {
        this.name = name;
        this.lowLatency = lowLatency;
    }
}
