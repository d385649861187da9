/*
 * Mutable record of one audio sink: state code, PCM buffer, read thread, sample count, output
 * config, frame source and end flag.
 */
package unnamed;

public final class AudioSinkState {
    public static final String TAG = "Audio-".concat(AudioSinkState.class.getSimpleName());
    public int state;
    public byte[] pcmBuffer;
    public boolean isEnded;
    public CarlifeReadThread buffer;
    public int sampleCount;
    public AudioOutput codecConfig;
    public FrameBuffer audioSource;
}
