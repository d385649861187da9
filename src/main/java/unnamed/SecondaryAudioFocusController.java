package unnamed;

import android.media.AudioManager;

/**
 * Audio focus of the second audio path: a primary listener (used only on supported devices) and
 * a secondary one. With focusMode 1 the primary focus is kept when the phone disconnects.
 */
public final class SecondaryAudioFocusController {
    public AudioManager audioManager;
    public int focusMode;
    public AudioManager.OnAudioFocusChangeListener primaryListener;
    public AudioManager.OnAudioFocusChangeListener secondaryListener;
}
