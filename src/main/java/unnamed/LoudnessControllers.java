package unnamed;

import android.media.LoudnessCodecController;

/** Creates loudness controllers (API 35) whose updates are handled on the calling thread. */
public final class LoudnessControllers {
    public static LoudnessCodecController create(int sessionId, LoudnessCodecController.OnLoudnessCodecUpdateListener listener) {
        return LoudnessCodecController.create(sessionId, Runnable::run, listener);
    }
}
