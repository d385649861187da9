package unnamed;

/**
 * One frame of the phone's audio channels: its type (5 AMP data, 8 format, 9 PCM data, 16
 * player release, others commands), its bytes, and for format frames the PCM format.
 */
public final class FrameMessage {
    public final int type;
    public final byte[] data;
    public final int length;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;

    public FrameMessage(int type, byte[] data, int length, int sampleRate, int channels, int bitsPerSample) {
        this.type = type;
        this.data = data;
        this.length = length;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }
}
