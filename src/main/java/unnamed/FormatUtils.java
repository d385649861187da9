package unnamed;

/** Format helpers of the extractors. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Builds the format and hands it to the track. */
    public static void setFormat(Format builder, TrackOutput track) {
        track.setFormat(new Clock2(builder));
    }
}
