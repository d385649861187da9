package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Wheel input is suppressed while the head unit is in a call: a phone call or a voice-over-IP
 * call in another app. The keys then stay with the call.
 */
public final class InputSuppression {
    private InputSuppression() {
    }

    public static boolean isSuppressed(Context context) {
        if (VoipCallWatcher.voipCallActive) {
            return true;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
