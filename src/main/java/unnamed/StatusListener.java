package unnamed;

/** Told the tunnel's status text when the VPN tunnel stops. */
public interface StatusListener {
    void onEvent(String status);
}
