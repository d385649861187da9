package unnamed;

/** The format of one audio stream: its type (media, navigation...), codec, rate and channels. */
public final class AudioFormatConfig {
    public final String audioType;
    public final AudioCodec codec;
    public final int sampleRate;
    public final int channelCount;

    public AudioFormatConfig(String audioType, AudioCodec codec, int sampleRate, int channelCount) {
        this.audioType = audioType;
        this.codec = codec;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
