/*
 * A permission state carrying the USB device that was granted. Equality and the hash code depend
 * only on that device, so instances for equal devices compare equal and act as a single map key.
 * toString shows it as Granted(device=...).
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbPermissionGranted extends UsbPermissionState {
    public final UsbDevice device;

    public UsbPermissionGranted(UsbDevice usbDevice) {
        this.device = usbDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UsbPermissionGranted)) {
                return false;
            }
            UsbPermissionGranted other = (UsbPermissionGranted) obj;
            if (!this.device.equals(other.device)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "Granted(device=" + this.device + ")";
    }
}
