package unnamed;

/** The telephony state a device last reported: signal level (0-4) and network name. */
public final class AbstractReceiver4 {
    public final int signalLevel;
    public final String networkName;

    public AbstractReceiver4(int signalLevel, String networkName) {
        this.signalLevel = signalLevel;
        this.networkName = networkName;
    }
}
