package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;

/**
 * A decoder that can play a track: its codec name, the MIME type it decodes and the platform's
 * capabilities for that type (null when the platform gave none, which restricts nothing).
 */
public final class Track {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public Track(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
    }

    /**
     * Whether the decoder can play format: a video's size (and frame rate when checkFrameRate is
     * set), an audio track's sample rate and channel count. Unknown values (0 or less) pass.
     */
    public final boolean supports(Context context, Clock2 format, boolean checkFrameRate) {
        MediaCodecInfo.CodecCapabilities caps = this.capabilities;
        if (caps == null) {
            return true;
        }
        MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
        if (video != null && format.width > 0 && format.height > 0) {
            if (checkFrameRate && format.frameRate > 0) {
                return video.areSizeAndRateSupported(format.width, format.height, format.frameRate);
            }
            return video.isSizeSupported(format.width, format.height);
        }
        MediaCodecInfo.AudioCapabilities audio = caps.getAudioCapabilities();
        if (audio != null) {
            if (format.sampleRate > 0 && !audio.isSampleRateSupported(format.sampleRate)) {
                return false;
            }
            return format.channels <= 0 || format.channels <= audio.getMaxInputChannelCount();
        }
        return true;
    }

    /** Whether format can be decoded by this codec: its sample type is the one this codec decodes. */
    public final boolean isCompatible(Clock2 format) {
        return this.mimeType.equals(format.sampleMimeType) || this.mimeType.equals(CodecMimeTypes.alternativeMimeType(format));
    }
}
