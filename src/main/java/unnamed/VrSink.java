package unnamed;

/** The voice-recognition audio channel's read state: run flag, last frame type and PCM. */
public final class VrSink {
    public static final String TAG = "Audio-".concat(VrSink.class.getSimpleName());
    public boolean running;
    public int state;
    public int sampleCount;
    public byte[] pcmBuffer;
    public FrameBuffer frames = new FrameBuffer();
    public AudioOutput output;
    public CarlifeReadThread thread;
}
