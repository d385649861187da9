package unnamed;

/**
 * Delivers one bandwidth sample to a listener on its handler, unless the entry was released
 * meanwhile.
 */
public final class BandwidthSampleTask implements Runnable {
    public final ListenerEntry entry;
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;

    public BandwidthSampleTask(ListenerEntry entry, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.entry = entry;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public final void run() {
        if (!entry.released) {
            ((BandwidthListener) entry.listener).onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
