package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** The device's audio manager, fetched once from the shared context. */
public final class DeviceAudioManager {
    public static final DeviceAudioManager DEFAULT = new DeviceAudioManager();

    public AudioManager audioManager;

    /** Looks the audio manager up, unless already done or no context is known yet. */
    public final synchronized void init() {
        Context context = AppContext.context;
        if (audioManager == null && context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }
}
