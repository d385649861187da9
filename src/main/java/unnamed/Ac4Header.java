package unnamed;

/** What an AC-4 sync frame header tells: the sample rate, the frame size in bytes and the samples per frame. */
public final class Ac4Header {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public Ac4Header(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
