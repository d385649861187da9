package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Announces the head unit's CarPlay service over DNS-SD on each interface that comes up. Its
 * thread (DispatchRunnable2 kind 14) handles the queued events first, then takes the next
 * pending interface (a ValuePair of NetworkInterfaceInfo and InetAddress) and registers the
 * service there, once per interface.
 */
public final class ServiceAnnouncer {
    private static final String TAG = "xcertplay-bonjour";

    public volatile boolean stopped;
    public final ConcurrentLinkedQueue events = new ConcurrentLinkedQueue();
    public final LinkedBlockingQueue pendingInterfaces = new LinkedBlockingQueue();
    public final NsdManager nsdManager;
    public final String serviceName;
    public final String serviceType;
    public final int port;
    private final HashSet<String> interfaces = new HashSet<>();
    private final HashMap<String, NsdManager.RegistrationListener> registrations = new HashMap<>();

    public ServiceAnnouncer(Context context, String serviceName, String serviceType, int port) {
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.port = port;
    }

    /** The registration for the interface, or null for a loopback address or one already announced. */
    public ServiceRegistrationEvent createRegistration(NetworkInterfaceInfo info, InetAddress address) {
        synchronized (this.registrations) {
            if (address.isLoopbackAddress() || this.registrations.containsKey(info.name)) {
                return null;
            }
        }
        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName(this.serviceName);
        service.setServiceType(this.serviceType);
        service.setPort(this.port);
        if (Build.VERSION.SDK_INT >= 34) {
            service.setHostAddresses(Collections.singletonList(address));
        }
        return new ServiceRegistrationEvent(info, address, service);
    }

    public void handle(AnnouncerEvent event) {
        if (event instanceof InterfaceAddedEvent) {
            NetworkInterfaceInfo info = ((InterfaceAddedEvent) event).info;
            if (this.interfaces.add(info.name)) {
                Log.i(TAG, "Interface up: " + info.name + " index=" + info.index);
            }
            return;
        }
        ServiceRegistrationEvent registration = (ServiceRegistrationEvent) event;
        String name = registration.info.name;
        NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
            @Override
            public void onServiceRegistered(NsdServiceInfo service) {
                Log.i(TAG, "CarPlay service announced on " + name + " as " + service.getServiceName());
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo service, int errorCode) {
                Log.w(TAG, "CarPlay service announcement on " + name + " failed code=" + errorCode);
                synchronized (ServiceAnnouncer.this.registrations) {
                    ServiceAnnouncer.this.registrations.remove(name);
                }
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo service) {
                Log.i(TAG, "CarPlay service withdrawn on " + name);
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo service, int errorCode) {
                Log.w(TAG, "CarPlay service withdrawal on " + name + " failed code=" + errorCode);
            }
        };
        synchronized (this.registrations) {
            if (this.registrations.containsKey(name)) {
                return;
            }
            this.registrations.put(name, listener);
        }
        this.nsdManager.registerService(registration.service, NsdManager.PROTOCOL_DNS_SD, listener);
    }
}
