package unnamed;

/** How the car's microphone is captured and sent: codec, sample rate, frame length and channels. */
public final class MicrophoneConfig {
    public final AudioCodec codec;
    public final int sampleRate;
    public final int frameMillis;
    public final int channelCount;

    public MicrophoneConfig(AudioCodec codec, int sampleRate, int frameMillis, int channelCount) {
        this.codec = codec;
        this.sampleRate = sampleRate;
        this.frameMillis = frameMillis;
        this.channelCount = channelCount;
    }
}
