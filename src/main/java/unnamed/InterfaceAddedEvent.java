package unnamed;

/** A network interface came up; it goes out before the interface's service registration. */
public final class InterfaceAddedEvent extends AnnouncerEvent {
    public final NetworkInterfaceInfo info;

    public InterfaceAddedEvent(NetworkInterfaceInfo info) {
        this.info = info;
    }
}
