package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class TelephonyUtils {
    private TelephonyUtils() {
    }

    /** Whether a phone call is going on: the audio mode is in-call or in-communication. */
    public static boolean isCallActive(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
