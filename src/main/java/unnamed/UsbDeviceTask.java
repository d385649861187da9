/*
 * Runs one device action for a Connection2. Mode 0 always handles the device with true. Other
 * modes handle it as re-enumerated only if the owner is not cancelled and is in REENUMERATION
 * mode, and otherwise do nothing.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbDeviceTask implements Runnable {
    public final int mode;
    public final Connection2 owner;
    public final UsbDevice device;

    public UsbDeviceTask(final Connection2 owner, final UsbDevice device, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final Connection2 owner = this.owner;
        final UsbDevice device = this.device;
        switch (mode) {
            default: {
                if (!owner.cancelled.get() && owner.mode == TransportType.REENUMERATION) {
                    owner.handleReenumeratedDevice(device);
                    return;
                }
                break;
            }
            case 0: {
                owner.handleDevice(device, true);
            }
        }
    }
}
