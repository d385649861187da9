package unnamed;

/**
 * What the settings show of the car hotspot: the status line, and the network's name, passphrase,
 * band and address once it is up (null before).
 */
public final class HotspotStatus {
    public final String message;
    public final String ssid;
    public final String passphrase;
    public final String band;
    public final String address;

    public HotspotStatus(String message, String ssid, String passphrase, String band, String address) {
        this.message = message;
        this.ssid = ssid;
        this.passphrase = passphrase;
        this.band = band;
        this.address = address;
    }
}
