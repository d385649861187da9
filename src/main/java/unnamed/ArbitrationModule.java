package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

/**
 * Decides which of the three streams sounds while the others play: music, navigation prompts
 * (TTS) and the voice assistant (VR). The playback flow hands it each stream's start, PCM and
 * end; the track manager plays them.
 */
public abstract class ArbitrationModule {
    public static final int MUSIC = 0;
    public static final int TTS = 1;
    public static final int VR = 2;

    public AudioTrackManager trackManager;
    public Object lock;
    public Object ttsLock;
    public Handler handler;

    /** Whether the stream's PCM is played now. */
    public abstract boolean mayPlay(int stream);

    /** A prompt or voice stream starts (true) or ends (false). */
    public abstract void setActive(int stream, boolean active);

    /** How loud the music plays while a prompt or voice stream is active. */
    public abstract float musicVolume();

    /** A prompt or voice stream starts with this format. */
    public final void start(int stream, int sampleRate, int channelConfig, int sampleFormat) {
        synchronized (this.ttsLock) {
            setActive(stream, true);
            this.trackManager.configure(stream, sampleRate, channelConfig, sampleFormat);
        }
    }

    /**
     * PCM of one stream. Music goes to the music queue's own track, and only while that track
     * plays; the queue is the music player's track lock, so no release comes between.
     */
    public final void play(int stream, AudioOutput output, byte[] data, int length) {
        if (!mayPlay(stream)) {
            return;
        }
        if (stream != MUSIC) {
            this.trackManager.writePrompt(stream, data, length);
            return;
        }
        synchronized (output) {
            AudioTrack track = output.track;
            if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                track.setVolume(musicVolume());
                this.trackManager.writeMusic(track, data, length);
            }
        }
    }

    /** The stream has ended; the track plays out what it holds. */
    public final void end(int stream) {
        synchronized (this.ttsLock) {
            setActive(stream, false);
            if (stream != MUSIC) {
                this.trackManager.end(stream);
            }
        }
    }

    /** Ends the prompt and voice streams and frees the prompt track. */
    public final void release() {
        synchronized (this.ttsLock) {
            setActive(TTS, false);
            setActive(VR, false);
            this.trackManager.releaseTrack();
        }
    }
}
