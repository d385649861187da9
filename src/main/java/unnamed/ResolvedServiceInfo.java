package unnamed;

import java.net.InetAddress;
import java.util.Arrays;

/** The details of a network service: its host, addresses, port and TXT record. */
public final class ResolvedServiceInfo implements Cloneable {
    public final String server;
    public final InetAddress[] addresses;
    public final int port;
    public final byte[] text;

    public ResolvedServiceInfo(String server, InetAddress[] addresses, int port, byte[] text) {
        this.server = server;
        this.addresses = addresses != null ? addresses : new InetAddress[0];
        this.port = port;
        this.text = text != null ? text : new byte[0];
    }

    /** Resolved: a host with at least one address and a TXT record. */
    public final boolean hasData() {
        return server != null && addresses.length > 0 && text.length > 0;
    }

    @Override
    public final ResolvedServiceInfo clone() {
        return new ResolvedServiceInfo(server, addresses.clone(), port, text.clone());
    }

    @Override
    public final String toString() {
        return "ResolvedServiceInfo(server=" + server + ", addresses=" + Arrays.toString(addresses) + ", port=" + port + ")";
    }
}
