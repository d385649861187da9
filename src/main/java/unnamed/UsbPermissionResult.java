package unnamed;

// The answer to a USB permission request for one device.
public abstract class UsbPermissionResult {
}
