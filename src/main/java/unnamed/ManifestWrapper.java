package unnamed;

/**
 * How a media item is clipped: start and end (us) within the media, where an end of
 * Long.MIN_VALUE means the media's end. The default clips nothing.
 */
public final class ManifestWrapper {
    public static final ManifestWrapper UNCLIPPED = new ManifestWrapper(0L, Long.MIN_VALUE);

    public final long startPositionUs;
    public final long endPositionUs;

    public ManifestWrapper(long startPositionUs, long endPositionUs) {
        // The start must not be negative, and an end other than Long.MIN_VALUE must not precede it.
        if (startPositionUs < 0 || (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs)) {
            throw new IllegalArgumentException();
        }
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestWrapper)) {
            return false;
        }
        ManifestWrapper other = (ManifestWrapper) obj;
        return this.startPositionUs == other.startPositionUs && this.endPositionUs == other.endPositionUs;
    }

    @Override
    public final int hashCode() {
        return 31 * (int) (this.startPositionUs ^ (this.startPositionUs >>> 32))
                + (int) (this.endPositionUs ^ (this.endPositionUs >>> 32));
    }
}
