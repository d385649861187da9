package unnamed;

/**
 * Video link rates over the last interval: rendered and received bytes per second, and the mean
 * decode time per sample in ms (-1 when nothing was decoded).
 */
public final class TrafficStats {
    public final int renderedBytesPerSecond;
    public final int receivedBytesPerSecond;
    public final int decodeMs;

    public TrafficStats(int renderedBytesPerSecond, int receivedBytesPerSecond, int decodeMs) {
        this.renderedBytesPerSecond = renderedBytesPerSecond;
        this.receivedBytesPerSecond = receivedBytesPerSecond;
        this.decodeMs = decodeMs;
    }
}
