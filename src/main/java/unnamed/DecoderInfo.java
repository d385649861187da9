package unnamed;

/** What the platform codec list says about one decoder. */
public final class DecoderInfo {
    public final String name;
    public final boolean hardwareAccelerated;
    public final boolean alias;
    public final boolean lowLatency;

    public DecoderInfo(String name, boolean hardwareAccelerated, boolean alias, boolean lowLatency) {
        this.name = name;
        this.hardwareAccelerated = hardwareAccelerated;
        this.alias = alias;
        this.lowLatency = lowLatency;
    }
}
