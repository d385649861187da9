package unnamed;

/**
 * Watches the broadcasts about USB devices that pass deviceFilter: the answers to this app's
 * permission requests, sent with permissionAction, and device attachments.
 */
public final class UsbPermissionWatcher {
    public final String permissionAction;
    public final UsbDeviceFilter deviceFilter;

    public UsbPermissionWatcher(String permissionAction, UsbDeviceFilter deviceFilter) {
        this.permissionAction = permissionAction;
        this.deviceFilter = deviceFilter;
    }
}
