package unnamed;

/** The bandwidth meter's listener for network type changes; meter is told through TaskRunner kind 15. */
public final class NetworkTypeCallback {
    public final BandwidthEstimator meter;

    public NetworkTypeCallback(BandwidthEstimator meter) {
        this.meter = meter;
    }
}
