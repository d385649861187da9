package unnamed;

/** Whether the phone-connection service is running; its pump threads stop when it is not. */
public final class ServiceState {
    private static final ServiceState INSTANCE = new ServiceState();

    public volatile boolean running;

    public static ServiceState get() {
        return INSTANCE;
    }
}
