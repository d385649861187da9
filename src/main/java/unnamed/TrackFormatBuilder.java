package unnamed;

/** Mutable values a TrackFormat is built from; unset values stay -1 or null. */
public final class TrackFormatBuilder {
    public String codecs;
    public int width = -1;
    public int rotationDegrees;
}
