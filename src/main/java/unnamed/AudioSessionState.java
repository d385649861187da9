package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;

/** The state of one audio output session: its format, the step it is at and the track being built. */
public final class AudioSessionState {
    public final AudioFormat config;
    public volatile String statusLabel;
    public volatile AudioTrack pendingTrack;

    public AudioSessionState(AudioFormat config) {
        this.config = config;
    }

    /** The platform usage for a configured one; values the platform does not know play as media. */
    public static int toUsage(int usage) {
        return usage >= AudioAttributes.USAGE_UNKNOWN && usage <= AudioAttributes.USAGE_ASSISTANT
                && usage != 15 ? usage : AudioAttributes.USAGE_MEDIA;
    }

    /** The platform content type for a configured one; unknown values count as music. */
    public static int toContentType(int contentType) {
        return contentType >= AudioAttributes.CONTENT_TYPE_UNKNOWN && contentType <= AudioAttributes.CONTENT_TYPE_SONIFICATION
                ? contentType : AudioAttributes.CONTENT_TYPE_MUSIC;
    }
}
