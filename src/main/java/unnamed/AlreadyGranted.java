/*
 * Probe result that wraps one USB device and delegates equality, hashing and its text form
 * entirely to that device.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class AlreadyGranted extends ProbeResult {
    public final UsbDevice device;

    public AlreadyGranted(UsbDevice usbDevice) {
        this.device = usbDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AlreadyGranted) && this.device.equals(((AlreadyGranted) obj).device);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "AlreadyGranted(device=" + this.device + ")";
    }
}
