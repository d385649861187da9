/*
 * Runnable that delivers one ServiceEvent to a ServiceRegistry, with mode selecting the action: 0
 * handles a resolution, 1 calls notifyServiceAdded and any other value calls notifyServiceRemoved.
 * The resolution path keys services as name + '.' + type in the registry's resolvedServices map.
 * It stores a clone of the event's info and tells the registry's listener only when the stored
 * info changes; repeated or unresolved events are logged instead.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceEventTask implements Runnable {
    public final int mode;
    public final ServiceRegistry registry;
    public final ServiceEvent event;

    public ServiceEventTask(ServiceRegistry serviceRegistry, ServiceEvent serviceEvent, int i) {
        this.mode = i;
        this.registry = serviceRegistry;
        this.event = serviceEvent;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ServiceEvent serviceEvent = this.event;
        ServiceRegistry serviceRegistry = this.registry;
        switch (i) {
            case 0:
                // The registry's monitor is held for the whole check-and-store, so resolution
                // tasks sharing a registry run one at a time.
                synchronized (serviceRegistry) {
                    ResolvedServiceInfo info = serviceEvent.info;
                    // Events with no info, or whose info reports no data, are rejected with a
                    // warning.
                    if (info != null && info.hasData()) {
                        String key = serviceEvent.name + '.' + serviceEvent.type;
                        ResolvedServiceInfo previous = (ResolvedServiceInfo) serviceRegistry.resolvedServices.get(key);
                        // sameInfo decides whether the event brings anything new; an equal
                        // previous entry is only logged at debug level.
                        if (!ServiceRegistry.sameInfo(info, previous)) {
                            ConcurrentHashMap resolvedServices = serviceRegistry.resolvedServices;
                            // Only the thread that stores the new info notifies the listener
                            if (previous == null) {
                                // putIfAbsent and replace succeed only while the entry still
                                // matches what was read, so a lost race skips the listener call.
                                if (resolvedServices.putIfAbsent(key, info.clone()) == null) {
                                    ((ServiceResolutionListener) serviceRegistry.listener).serviceResolved(serviceEvent);
                                }
                            } else if (resolvedServices.replace(key, previous, info.clone())) {
                                ((ServiceResolutionListener) serviceRegistry.listener).serviceResolved(serviceEvent);
                            }
                        } else {
                            serviceRegistry.logger.debug(serviceEvent, "Service Resolved called for a service already resolved: {}");
                        }
                    } else {
                        serviceRegistry.logger.warn(serviceEvent, "Service Resolved called for an unresolved event: {}");
                    }
                }
                return;
            case 1:
                serviceRegistry.notifyServiceAdded(serviceEvent);
                return;
            default:
                serviceRegistry.notifyServiceRemoved(serviceEvent);
                return;
        }
    }
}
