/*
 * Polls for Android USB permission on a device during an MFi connection attempt. Each run first
 * checks that the driver is still open, is in MFI mode and is on the same generation. It then
 * sends a permission-granted event, reports a single failure once the deadline has passed, or
 * reposts itself after 500 ms.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public final class UsbPermissionRetry implements Runnable {
    public final Connection2 driver;
    public final int deviceId;
    public final UsbDevice device;
    /**
     * This value is compared with System.nanoTime, so it must be an absolute nanoTime value.
     */
    public final long deadline;

    /**
     * The parameters map, in order, to driver, deviceId (compared with the driver's generation),
     * device and deadline.
     */
    public UsbPermissionRetry(Connection2 video, int bitrate, UsbDevice operation, long duration) {
        this.driver = video;
        this.deviceId = bitrate;
        this.device = operation;
        this.deadline = duration;
    }

    @Override
    public final void run() {
        if (!this.driver.closed) {
            TransportType currentMode = this.driver.mode;
            TransportType connectionMode = TransportType.MFI;
            // A retry left over from an older generation or another mode stops without doing
            // anything.
            if (currentMode == connectionMode && this.deviceId == this.driver.generation.get()) {
                UsbDevice usbDevice = this.device;
                if (this.driver.usbManager().hasPermission(usbDevice)) {
                    this.driver.handleEvent(new UsbPermissionGranted(usbDevice));
                } else if (System.nanoTime() >= this.deadline) {
                    // Only the first caller to flip failureReported reports the failure; later
                    // ones return silently.
                    if (!this.driver.failureReported.compareAndSet(false, true)) {
                        return;
                    }
                    this.driver.fail(new ConnectionStatus2("MFi USB permission was not granted; reconnect the CH341 to retry", false, null), null);
                } else {
                    // Check again shortly until the deadline passes.
                    this.driver.handler.postDelayed(this, 500L);
                }
            }
        }
    }
}
