package unnamed;

/**
 * What the platform codec list says about one decoder. The decoder picker reads it as a type
 * (0 software, 1 hardware, anything else unknown) and whether it is the system's default choice.
 */
public final class DecoderInfo {
    public final String name;
    public final boolean hardwareAccelerated;
    public final boolean alias;
    public final boolean lowLatency;
    public final int type;
    public final boolean isSystemDefault;

    public DecoderInfo(String name, boolean hardwareAccelerated, boolean alias, boolean lowLatency) {
        this.name = name;
        this.hardwareAccelerated = hardwareAccelerated;
        this.alias = alias;
        this.lowLatency = lowLatency;
        this.type = hardwareAccelerated ? 1 : 0;
        this.isSystemDefault = false;
    }

    public DecoderInfo(String name, int type, boolean isSystemDefault) {
        this.name = name;
        this.hardwareAccelerated = type == 1;
        this.alias = false;
        this.lowLatency = false;
        this.type = type;
        this.isSystemDefault = isSystemDefault;
    }
}
