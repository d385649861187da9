package unnamed;

/** Defaults of a probe callback. */
public final class ProbeTimeoutDefaults {
    /** Read only as a marker. */
    public static final int INIT_MARKER = 0;
    /** The timeout of a probe, in milliseconds. */
    public static final long DEFAULT_VALUE = 5_000L;

    private ProbeTimeoutDefaults() {
    }
}
