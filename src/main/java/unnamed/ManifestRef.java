package unnamed;

/**
 * The live playback settings of a media item: the target, lowest and highest offset from the live
 * edge (ms) and the playback speed range. Unset values are -9223372036854775807 for offsets and
 * -3.4028235E38 for speeds.
 */
public final class ManifestRef {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public ManifestRef(ManifestBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestRef)) {
            return false;
        }
        ManifestRef other = (ManifestRef) obj;
        return this.targetOffsetMs == other.targetOffsetMs
                && this.minOffsetMs == other.minOffsetMs
                && this.maxOffsetMs == other.maxOffsetMs
                && this.minPlaybackSpeed == other.minPlaybackSpeed
                && this.maxPlaybackSpeed == other.maxPlaybackSpeed;
    }

    @Override
    public final int hashCode() {
        int result = (int) (this.targetOffsetMs ^ (this.targetOffsetMs >>> 32));
        result = 31 * result + (int) (this.minOffsetMs ^ (this.minOffsetMs >>> 32));
        result = 31 * result + (int) (this.maxOffsetMs ^ (this.maxOffsetMs >>> 32));
        result = 31 * result + Float.floatToIntBits(this.minPlaybackSpeed);
        return 31 * result + Float.floatToIntBits(this.maxPlaybackSpeed);
    }
}
