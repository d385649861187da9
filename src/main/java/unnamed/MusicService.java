package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Audio focus of the phone's music and navigation voice on the head unit. Losing focus pauses the
 * phone's music, getting it back resumes it (unless the policy says a pause stays); while the
 * head unit holds focus the media buttons come here.
 */
public final class MusicService {
    public static final String TAG = "Audio-".concat(MusicService.class.getSimpleName());

    /** Whether a focus change leaves the phone's music paused when focus comes back. */
    public interface FocusPolicy {
        boolean shouldPause(int change);
    }

    public final AudioManager audioManager;
    public final ComponentName componentName = MediaButtonRegistrar.sMediaButtonReceiver;
    public final FocusPolicy focusPolicy;
    public final AudioFocusListener2 musicListener = new AudioFocusListener2(this, 0);
    public final AudioFocusListener2 ttsListener = new AudioFocusListener2(this, 1);
    public AudioTrack player;
    public boolean dragging;
    public volatile boolean playing;
    public volatile boolean ttsPlaying;

    public MusicService(Context context, FocusPolicy focusPolicy) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusPolicy = focusPolicy;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setTtsPlaying(boolean ttsPlaying) {
        this.ttsPlaying = ttsPlaying;
    }

    /** Asks the phone to pause its music. */
    public static void stopMusic() {
        SpatializerController.handleKeyCommand("PAUSE");
    }

    /** Asks the phone to resume its music; the reason is logged. */
    public static void notifyResume(int reason) {
        AppLog.debug(TAG, "resume music, reason=" + reason);
        SpatializerController.handleKeyCommand("PLAY");
    }
}
