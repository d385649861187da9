package unnamed;

import java.util.Objects;

/**
 * A piece of media to play: its id, clipping, where it is loaded from (location, null when the
 * item only describes media), live settings, descriptive metadata and request metadata.
 */
public final class MediaItem {
    public final String mediaId;
    public final ManifestWrapper clipping;
    /** null for an item that has no source to load. */
    public final MediaLocation location;
    public final ManifestRef liveConfiguration;
    public final SeekOffsets metadata;
    public final DefaultPeriodMarker requestMetadata;

    public MediaItem(String mediaId, ManifestWrapper clipping, MediaLocation location,
            ManifestRef liveConfiguration, SeekOffsets metadata, DefaultPeriodMarker requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.location = location;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        return Objects.equals(this.mediaId, other.mediaId)
                && Objects.equals(this.clipping, other.clipping)
                && Objects.equals(this.location, other.location)
                && Objects.equals(this.liveConfiguration, other.liveConfiguration)
                && Objects.equals(this.metadata, other.metadata)
                && Objects.equals(this.requestMetadata, other.requestMetadata);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.mediaId, this.clipping, this.location, this.liveConfiguration,
                this.metadata, this.requestMetadata);
    }
}
