package unnamed;

/** A phone met over Wi-Fi Direct: its device (MAC) address. */
public final class WifiPeer {
    public final String address;

    public WifiPeer(String address) {
        this.address = address;
    }
}
