package unnamed;

/** Told when a network service of the watched type appears, is resolved or goes away. */
public interface ServiceResolutionListener {
    void serviceAdded(ServiceEvent event);

    void serviceRemoved(ServiceEvent event);

    void serviceResolved(ServiceEvent event);
}
