/*
 * Immutable probe result carrying the USB device that needs ADB access. Equality, hash and text
 * all come from that one device, so two results for equal devices compare equal and hash alike.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

/** Result telling that ADB access is required for [device]. */
public final class AdbRequired extends ProbeResult {
    public final UsbDevice device;

    public AdbRequired(UsbDevice device) {
        this.device = device;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdbRequired)) {
            return false;
        }
        AdbRequired that = (AdbRequired) obj;
        return this.device.equals(that.device);
    }

    @Override
    public final int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "AdbRequired(device=" + this.device + ")";
    }
}
