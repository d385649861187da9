package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services one listener has been told about, keyed "name.type", and the added / removed
 * notifications. Resolved notifications run in ServiceEventTask.
 */
public final class ServiceRegistry {
    public final ServiceResolutionListener listener;
    public final ConcurrentHashMap resolvedServices = new ConcurrentHashMap();
    public final RegistryLog logger = new RegistryLog();

    public ServiceRegistry(ServiceResolutionListener listener) {
        this.listener = listener;
    }

    /** Same details: same addresses (in any order), port and TXT record. Null is never the same. */
    public static boolean sameInfo(ResolvedServiceInfo info, ResolvedServiceInfo previous) {
        if (info == null || previous == null) {
            return false;
        }
        return info.port == previous.port
                && ObjectEquality.areEqual(info.server, previous.server)
                && new HashSet<>(Arrays.asList(info.addresses)).equals(new HashSet<>(Arrays.asList(previous.addresses)))
                && Arrays.equals(info.text, previous.text);
    }

    /** A service seen for the first time is reported added, and resolved too when its details are known. */
    public final void notifyServiceAdded(ServiceEvent event) {
        String key = event.name + '.' + event.type;
        ResolvedServiceInfo info = event.info != null ? event.info : new ResolvedServiceInfo(null, null, 0, null);
        if (resolvedServices.putIfAbsent(key, info.clone()) == null) {
            listener.serviceAdded(event);
            if (event.info != null && event.info.hasData()) {
                listener.serviceResolved(event);
            }
        } else {
            logger.debug(event, "Service Added called for a service already added: {}");
        }
    }

    /** Only a service that was reported added is reported removed. */
    public final void notifyServiceRemoved(ServiceEvent event) {
        String key = event.name + '.' + event.type;
        Object current = resolvedServices.get(key);
        if (current != null && resolvedServices.remove(key, current)) {
            listener.serviceRemoved(event);
        } else {
            logger.debug(event, "Service Removed called for a service already removed: {}");
        }
    }

    /** Log lines of the registry; "{}" in a message stands for the event. */
    public static final class RegistryLog {
        private static final String TAG = "ServiceRegistry";

        public final void debug(Object arg, String message) {
            Log.d(TAG, message.replace("{}", String.valueOf(arg)));
        }

        public final void warn(Object arg, String message) {
            Log.w(TAG, message.replace("{}", String.valueOf(arg)));
        }
    }
}
