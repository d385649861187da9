/*
 * Holds mutable audio-track state as public fields with no behavior, so any code that uses it
 * reads and writes the fields directly.
 */
package unnamed;

public final class AudioTrackState {
    public static final String TAG = "Audio-" + AudioTrackState.class.getSimpleName();

    public MediaFrameHandler mediaFrame;
    public FrameBuffer format;
    public AudioOutput decoder;
    public int channelCount, sampleCount;
    public boolean endOfStream;
    public byte[] pendingBytes;
    public CarlifeReadThread codecConfig;
    public ArbitrationModule arbitration;
}
