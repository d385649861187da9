package unnamed;

import android.content.ComponentName;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;

/**
 * Owns the track the navigation prompts (TTS) and the voice assistant (VR) play on, and the audio
 * focus taken for them. The music track belongs to the music queue (AudioOutput.track); the
 * managers differ in the stream type of the prompt track and in what they count.
 */
public abstract class AudioTrackManager {
    public static final String TAG = "Audio-AudioTrackManager";
    public long startTime;
    public int frameCount;
    public long lastWriteTime;
    public int writeCount;
    public AudioTrack currentTrack;
    public boolean ttsPlaying;
    public Object ttsLock;
    public boolean vrPlaying;
    public Object vrLock;
    public AudioTrack.OnPlaybackPositionUpdateListener ttsCallback;
    public AudioTrack.OnPlaybackPositionUpdateListener vrCallback;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public AudioManager audioManager;
    public Handler handler;
    public ComponentName mediaButtonComponent;

    /** The stream type the prompt track plays on. */
    public abstract int promptStream();

    /** Told when the track has played all that was written for the stream (TTS or VR). */
    public abstract AudioTrack.OnPlaybackPositionUpdateListener callbackFor(int stream);

    public void setPlaying(int stream, boolean playing) {
        if (stream == ArbitrationModule.TTS) {
            synchronized (this.ttsLock) {
                this.ttsPlaying = playing;
            }
        } else if (stream == ArbitrationModule.VR) {
            synchronized (this.vrLock) {
                this.vrPlaying = playing;
            }
        }
    }

    /** Counts one write of the stream. */
    public void written(int stream) {
        this.writeCount++;
        this.lastWriteTime = SystemClock.elapsedRealtime();
    }

    /**
     * A prompt or voice stream starts with this format: a new prompt track is built (channel
     * config 1 mono, else stereo; format 8 is 8-bit, else 16-bit) and transient focus is asked
     * for, letting other sources duck.
     */
    public final synchronized void configure(int stream, int sampleRate, int channelConfig, int sampleFormat) {
        releaseTrack();
        int channelMask = channelConfig == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int encoding = sampleFormat == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding);
        AudioTrack track = new AudioTrack(promptStream(), sampleRate, channelMask, encoding, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM);
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            Logger2.error(TAG, "prompt track init failed: " + sampleRate + " " + channelConfig + " " + sampleFormat);
            track.release();
            return;
        }
        track.setPlaybackPositionUpdateListener(callbackFor(stream), this.handler);
        this.currentTrack = track;
        this.frameCount = 0;
        this.startTime = SystemClock.elapsedRealtime();
        if (this.focusListener != null) {
            this.audioManager.requestAudioFocus(this.focusListener, promptStream(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        setPlaying(stream, true);
        track.play();
    }

    /** PCM of the prompt or voice stream, onto the prompt track. */
    public final synchronized void writePrompt(int stream, byte[] data, int length) {
        AudioTrack track = this.currentTrack;
        if (track == null) {
            return;
        }
        int written = track.write(data, 0, length);
        if (written > 0) {
            int frameBytes = track.getChannelCount() * (track.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
            this.frameCount += written / frameBytes;
        }
        written(stream);
    }

    /** PCM of the music stream, onto the music queue's own track. */
    public final void writeMusic(AudioTrack track, byte[] data, int length) {
        track.write(data, 0, length);
        synchronized (this) {
            written(ArbitrationModule.MUSIC);
        }
    }

    /**
     * The stream has ended: its callback runs when the track has played the last frame written,
     * or now when nothing is left to play.
     */
    public final synchronized void end(int stream) {
        AudioTrack track = this.currentTrack;
        AudioTrack.OnPlaybackPositionUpdateListener callback = callbackFor(stream);
        if (track == null || this.frameCount <= track.getPlaybackHeadPosition()) {
            callback.onMarkerReached(track);
            return;
        }
        track.setNotificationMarkerPosition(this.frameCount);
    }

    /** A finished prompt: the track stops and the focus goes back. */
    public final synchronized void finish(AudioTrack track, int stream) {
        setPlaying(stream, false);
        if (track != null && track == this.currentTrack && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.stop();
        }
        if (this.focusListener != null) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
    }

    /** Stops what the prompt track plays at once (focus lost for good). */
    public final synchronized void stopPrompt() {
        AudioTrack track = this.currentTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.pause();
            track.flush();
        }
        setPlaying(ArbitrationModule.TTS, false);
        setPlaying(ArbitrationModule.VR, false);
    }

    public synchronized void releaseTrack() {
        AudioTrack track = this.currentTrack;
        this.currentTrack = null;
        if (track != null) {
            try {
                track.stop();
            } catch (IllegalStateException e) {
                Logger2.error(TAG, "stop prompt track: " + e);
            }
            track.release();
        }
    }
}
