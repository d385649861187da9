package unnamed;

/**
 * Builds the loading state of a period: the playback position (us; timestamp), the playback
 * speed (scale) and when playback last rebuffered (elapsed-realtime ms; duration). Unset values
 * are -9223372036854775807 and -Float.MAX_VALUE.
 */
public final class SampleSpec {
    public long timestamp = -9223372036854775807L;
    public float scale = -Float.MAX_VALUE;
    public long duration = -9223372036854775807L;

    /** The argument is not used. */
    public SampleSpec(int unused) {
    }
}
