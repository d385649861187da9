package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * One audio stream's output: the read thread queues PCM, format and state entries here, and the
 * player thread takes them and plays them on track. Each entry is {kind, data, a, b, c}: kind
 * KIND_PCM with the PCM type in a and the length in b, KIND_FORMAT with the format, or
 * KIND_STATE with the state in a.
 */
public final class AudioOutput {
    public static final String TAG = "Audio-".concat(AudioOutput.class.getSimpleName());
    public static final int KIND_PCM = 0;
    public static final int KIND_FORMAT = 1;
    public static final int KIND_STATE = 2;

    public final LinkedBlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();
    public AudioTrack track;
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public int state;
    public int trackState;

    /** A queue alone: the playback flow plays it through the track manager's focus. */
    public AudioOutput() {
    }

    public AudioOutput(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    /** The data is copied, since the read thread reuses its buffer. */
    public final void write(byte[] data, int type, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(data, 0, copy, 0, length);
        this.queue.offer(new Object[]{KIND_PCM, copy, type, length, 0});
    }

    public final void configure(int sampleRate, int channelConfig, int sampleFormat) {
        this.queue.offer(new Object[]{KIND_FORMAT, null, sampleRate, channelConfig, sampleFormat});
    }

    /** 16 marks a broken connection; the state is queued behind the PCM already written. */
    public final void setState(int state) {
        this.state = state;
        this.queue.offer(new Object[]{KIND_STATE, null, state, 0, 0});
    }

    /** Drops everything not yet played. */
    public final void flush() {
        this.queue.clear();
    }

    /**
     * Builds a new streaming track for the format: channel config 1 is mono and anything else
     * stereo, sample format 8 is 8-bit PCM and anything else 16-bit. The old track is released.
     */
    public final void setup(int sampleRate, int channelConfig, int encoding, int trackState) {
        AudioTrack old = this.track;
        if (old != null) {
            old.release();
        }
        int channelMask = channelConfig == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int pcmEncoding = encoding == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, pcmEncoding);
        AudioTrack created = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask, pcmEncoding, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM);
        this.track = created;
        this.trackState = trackState;
        if (created.getState() == AudioTrack.STATE_INITIALIZED) {
            created.play();
        } else {
            Logger2.error(TAG, "audio track init failed: " + sampleRate + " " + channelConfig + " " + encoding);
        }
    }
}
