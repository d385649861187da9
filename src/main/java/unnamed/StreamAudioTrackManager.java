package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

/**
 * Two tracks where the prompts play on the stream type of the AUDIO_TRACK_STREAM_TYPE setting;
 * it counts the writes of each stream and the prompt track's underruns.
 */
public final class StreamAudioTrackManager extends AudioTrackManager {
    public static StreamAudioTrackManager instance;
    public long ttsStartTime;
    public long ttsLastWriteTime;
    public int ttsWriteCount;
    public long vrStartTime;
    public long vrLastWriteTime;
    public int vrWriteCount;
    public int underrunCount;
    public boolean released;
    public int ttsStream;

    @Override
    public int promptStream() {
        return this.ttsStream;
    }

    @Override
    public AudioTrack.OnPlaybackPositionUpdateListener callbackFor(int stream) {
        return stream == ArbitrationModule.VR ? this.vrCallback : this.ttsCallback;
    }

    @Override
    public void setPlaying(int stream, boolean playing) {
        super.setPlaying(stream, playing);
        if (playing && stream == ArbitrationModule.TTS) {
            this.ttsStartTime = SystemClock.elapsedRealtime();
            this.ttsWriteCount = 0;
        } else if (playing && stream == ArbitrationModule.VR) {
            this.vrStartTime = SystemClock.elapsedRealtime();
            this.vrWriteCount = 0;
        }
    }

    @Override
    public void written(int stream) {
        super.written(stream);
        if (stream == ArbitrationModule.TTS) {
            this.ttsWriteCount++;
            this.ttsLastWriteTime = this.lastWriteTime;
        } else if (stream == ArbitrationModule.VR) {
            this.vrWriteCount++;
            this.vrLastWriteTime = this.lastWriteTime;
        }
    }

    @Override
    public synchronized void releaseTrack() {
        super.releaseTrack();
        this.released = true;
    }
}
