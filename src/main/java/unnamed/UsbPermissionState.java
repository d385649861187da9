package unnamed;

/** Where a USB permission request for the phone stands (Granted, or a subclass for the other outcomes). */
public abstract class UsbPermissionState {
}
