package unnamed;

/** PCM format of a received audio stream. */
public final class AudioFormat {
    public final int sampleRate;
    public final int channelCount;
    public final int bitDepth;

    public AudioFormat(int sampleRate, int channelCount, int bitDepth) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitDepth = bitDepth;
    }
}
