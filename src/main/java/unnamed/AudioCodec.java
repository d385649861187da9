package unnamed;

/** How a stream's audio is coded: AAC and Opus are decoded, PCM is played as it comes. */
public enum AudioCodec {
    AAC, OPUS, PCM
}
