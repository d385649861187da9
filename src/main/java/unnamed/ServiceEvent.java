package unnamed;

/** One change of a network service: its type, its instance name and, once known, its details. */
public final class ServiceEvent {
    public final String type;
    public final String name;
    public final ResolvedServiceInfo info;

    public ServiceEvent(String type, String name, ResolvedServiceInfo info) {
        this.type = type;
        this.name = name;
        this.info = info;
    }

    @Override
    public final String toString() {
        return "[ServiceEvent name: '" + name + "' type: '" + type + "' info: '" + info + "']";
    }
}
