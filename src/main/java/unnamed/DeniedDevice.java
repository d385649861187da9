/*
 * USB permission result for a denied device; equality and hash use only the wrapped UsbDevice, and
 * toString prints Denied(device=...).
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class DeniedDevice extends UsbPermissionResult {
    public final UsbDevice device;

    public DeniedDevice(final UsbDevice device) {
        this.device = device;
    }

    @Override
    public final boolean equals(final Object o) {
        // Another object is equal only if it is a DeniedDevice whose device equals this one; a
        // null device here would throw on equals or hashCode.
        if (this != o) {
            if (o instanceof DeniedDevice) {
                if (this.device.equals(((DeniedDevice)o).device)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Denied(device=");
        sb.append(this.device);
        sb.append(')');
        return sb.toString();
    }
}
