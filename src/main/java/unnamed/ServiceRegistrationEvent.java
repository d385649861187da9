package unnamed;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

/** The service to announce on one interface, at that interface's address. */
public final class ServiceRegistrationEvent extends AnnouncerEvent {
    public final NetworkInterfaceInfo info;
    public final InetAddress address;
    public final NsdServiceInfo service;

    public ServiceRegistrationEvent(NetworkInterfaceInfo info, InetAddress address, NsdServiceInfo service) {
        this.info = info;
        this.address = address;
        this.service = service;
    }
}
