package unnamed;

/** Immutable format of one track, taken from a TrackFormatBuilder. */
public final class TrackFormat {
    public final String mimeType;
    public final int width;
    public final int rotationDegrees;

    public TrackFormat(TrackFormatBuilder builder) {
        this.mimeType = builder.codecs;
        this.width = builder.width;
        this.rotationDegrees = builder.rotationDegrees;
    }
}
