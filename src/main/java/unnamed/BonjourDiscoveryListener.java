/*
 * Receives service discovery callbacks and feeds newly found services into the owner's
 * pendingServices queue, keyed as type|name in the owner's seenServices so duplicates are skipped.
 * A lost service drops its key, so a later rediscovery queues it again. Finds are ignored once the
 * owner sets stopped, and start or stop failures are only logged with their error code.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/** Queues newly found CarPlay control services on the owning browser, skipping ones already seen. */
public final class BonjourDiscoveryListener implements NsdManager.DiscoveryListener {

    public final BonjourBrowser owner;

    public BonjourDiscoveryListener(BonjourBrowser owner) {
        this.owner = owner;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        // Throws a NullPointerException at once if the framework passes a null type; the value is
        // otherwise unused.
        serviceType.getClass();
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        serviceType.getClass();
    }

    @Override
    public final void onServiceFound(NsdServiceInfo service) {
        service.getClass();
        if (owner.stopped) {
            return;
        }
        String serviceName = service.getServiceName();
        if (serviceName == null) {
            return;
        }
        // A missing type falls back to the default control service type, so the found and lost
        // keys agree for such services.
        String serviceType = service.getServiceType() == null
                ? "_carplay-ctrl._tcp"
                : service.getServiceType();
        String key = Logger.concat(serviceType, "|", serviceName);
        // A false return from add means this key is already recorded, so the service is not queued
        // a second time.
        if (!owner.seenServices.add(key)) {
            return;
        }
        owner.pendingServices.offer(service);
    }

    @Override
    public final void onServiceLost(NsdServiceInfo service) {
        service.getClass();
        String serviceName = service.getServiceName();
        if (serviceName == null) {
            return;
        }
        String serviceType = service.getServiceType() == null
                ? "_carplay-ctrl._tcp"
                : service.getServiceType();
        owner.seenServices.remove(serviceType + "|" + serviceName);
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        serviceType.getClass();
        Log.w("xcertplay-bonjour", "CarPlay control discovery failed code=" + errorCode);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        serviceType.getClass();
        Log.w("xcertplay-bonjour", "CarPlay control discovery stop failed code=" + errorCode);
    }
}
