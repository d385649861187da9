package unnamed;

import android.media.AudioManager;
import android.media.AudioTrack;

/** Two tracks where the prompts play on the music stream (stream type 3). */
public final class MusicAudioTrackManager extends AudioTrackManager {
    public static MusicAudioTrackManager instance;

    @Override
    public int promptStream() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public AudioTrack.OnPlaybackPositionUpdateListener callbackFor(int stream) {
        return stream == ArbitrationModule.VR ? this.vrCallback : this.ttsCallback;
    }
}
