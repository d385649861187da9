package unnamed;

/**
 * One decoder setup to try: a codec name (null for the platform default for the MIME type),
 * whether the tuning is applied, the operating rate (0 for none) and the vendor latency mode.
 */
public final class CodecCandidate {
    public final String name;
    public final boolean tuned;
    public final int rate;
    public final LatencyMode mode;

    public CodecCandidate(String name, boolean tuned, int rate, LatencyMode mode) {
        this.name = name;
        this.tuned = tuned;
        this.rate = rate;
        this.mode = mode;
    }
}
