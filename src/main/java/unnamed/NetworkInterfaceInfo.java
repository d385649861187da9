package unnamed;

/** A network interface the service is announced on: its name (wlan0, ap0...) and index. */
public final class NetworkInterfaceInfo {
    public final String name;
    public final int index;

    public NetworkInterfaceInfo(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
