package unnamed;

import android.media.AudioManager;

/**
 * The prompt track's audio focus: when another source takes the focus for good, the prompt or
 * voice still playing stops. Kind 0 is the music-based manager's, 1 the stream-based one's.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;

    public FocusChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AudioTrackManager manager = this.kind == 0 ? MusicAudioTrackManager.instance : StreamAudioTrackManager.instance;
        Logger2.debug(AudioTrackManager.TAG, "audio focus change: " + focusChange);
        if (manager != null && focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            manager.stopPrompt();
        }
    }
}
