package unnamed;

import android.media.AudioManager;

/**
 * Audio focus held for the phone's audio: the main listener and a fallback listener. With
 * focusMode 1 the main focus is kept when the phone disconnects.
 */
public final class AudioFocusController {
    public AudioManager audioManager;
    public int focusMode;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public AudioManager.OnAudioFocusChangeListener fallbackFocusListener;
}
