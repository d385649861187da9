package unnamed;

/** A sync request event of a device session. */
public final class DeviceSyncEvent {
    public final DeviceSyncSession session;

    public DeviceSyncEvent(DeviceSyncSession session) {
        this.session = session;
    }
}
