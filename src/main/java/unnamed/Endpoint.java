package unnamed;

/**
 * A host (name, IPv4 or IPv6 literal) and a port.
 */
public final class Endpoint {
    public final String host;
    public final int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return "Endpoint(host=" + host + ", port=" + port + ")";
    }
}
