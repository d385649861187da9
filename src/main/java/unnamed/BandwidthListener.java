package unnamed;

/**
 * Told of each bandwidth sample: how long it took, how many bytes moved, and the bitrate estimate
 * after it.
 */
public interface BandwidthListener {
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
}
