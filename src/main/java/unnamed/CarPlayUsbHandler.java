package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.Closeable;

/**
 * The iPhone's USB side of CarPlay: permission, the CarPlay configuration request
 * (DispatchRunnable5 kind 17) and the USBMUX interface (kind 18).
 */
public final class CarPlayUsbHandler {
    public static final String PERMISSION_ACTION = "com.ralbetia.app.CARPLAY_USB_PERMISSION";

    public final Context context;
    public final UsbManager usbManager;
    public final UsbSessionHandler sessionListener;

    public CarPlayUsbHandler(Context context, UsbSessionHandler sessionListener) {
        this.context = context.getApplicationContext();
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.sessionListener = sessionListener;
    }

    /**
     * Returns once the app may use device: at once when it already may, else after the system's
     * permission dialog was answered (polled for up to 30 seconds).
     */
    public final void requestPermission(UsbDevice device) throws UsbPermissionException {
        if (this.usbManager.hasPermission(device)) {
            return;
        }
        Intent intent = new Intent(PERMISSION_ACTION).setPackage(this.context.getPackageName());
        this.usbManager.requestPermission(device, PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!this.usbManager.hasPermission(device)) {
            if (System.currentTimeMillis() >= deadline) {
                throw new UsbPermissionException(0);
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new UsbPermissionException("Interrupted while waiting for USB permission", e);
            }
        }
    }

    /** An open device connection as a Closeable. */
    public static Closeable wrapConnection(UsbDeviceConnection connection, UsbDevice device) {
        return connection::close;
    }

    /**
     * Opens device and claims its USBMUX interface (vendor class 255, subclass 254, protocol 2);
     * closing the result releases both.
     */
    public final ProjectionSession openMux(UsbDevice device) throws UsbPermissionException {
        requestPermission(device);
        UsbInterface mux = null;
        for (int index = 0; index < device.getInterfaceCount(); index++) {
            UsbInterface candidate = device.getInterface(index);
            if (candidate.getInterfaceClass() == 255 && candidate.getInterfaceSubclass() == 254 && candidate.getInterfaceProtocol() == 2) {
                mux = candidate;
                break;
            }
        }
        if (mux == null) {
            throw new UsbPermissionException("The iPhone has no USBMUX interface", null);
        }
        UsbDeviceConnection connection = this.usbManager.openDevice(device);
        if (connection == null) {
            throw new UsbPermissionException("UsbManager could not open the iPhone", null);
        }
        if (!connection.claimInterface(mux, true)) {
            connection.close();
            throw new UsbPermissionException("Could not claim the iPhone's USBMUX interface", null);
        }
        final UsbInterface claimed = mux;
        return () -> {
            connection.releaseInterface(claimed);
            connection.close();
        };
    }
}
