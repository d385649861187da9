package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/**
 * Where a media item is loaded from: the uri, an optional MIME type, the DRM settings (null when
 * clear), the stream keys, the side-loaded subtitles, and for an image the display duration in ms
 * (-9223372036854775807 when unset).
 */
public final class MediaLocation {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public MediaLocation(Uri uri, String mimeType, Object drmConfiguration, List streamKeys,
            List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLocation)) {
            return false;
        }
        MediaLocation other = (MediaLocation) obj;
        return this.uri.equals(other.uri)
                && Objects.equals(this.mimeType, other.mimeType)
                && Objects.equals(this.drmConfiguration, other.drmConfiguration)
                && Objects.equals(this.streamKeys, other.streamKeys)
                && Objects.equals(this.subtitleConfigurations, other.subtitleConfigurations)
                && this.imageDurationMs == other.imageDurationMs;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.uri, this.mimeType, this.drmConfiguration, this.streamKeys,
                this.subtitleConfigurations, this.imageDurationMs);
    }
}
