package unnamed;

import android.media.AudioManager;
import android.media.AudioTrack;

/** One track at a time: the prompts play on the music stream while the music waits. */
public final class SingleAudioTrackManager extends AudioTrackManager {
    public static SingleAudioTrackManager instance;
    public AudioTrack.OnPlaybackPositionUpdateListener callback;

    @Override
    public int promptStream() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public AudioTrack.OnPlaybackPositionUpdateListener callbackFor(int stream) {
        return this.callback;
    }

    /** Prompt and voice share the one track; no flags are kept for them. */
    @Override
    public void setPlaying(int stream, boolean playing) {
    }
}
