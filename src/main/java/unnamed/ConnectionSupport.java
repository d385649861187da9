package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * What a Connection2 needs from the device: the USB session to a device's coprocessor bridge
 * (DispatchRunnable5 kind 11), and the address family a next wireless attempt may use.
 */
public final class ConnectionSupport {
    public final Context context;

    public ConnectionSupport(Context context) {
        this.context = context;
    }

    /** Opens device and claims its first interface; a device that cannot be opened or claimed fails. */
    public final Session createSession(UsbDevice device) throws TransferIOException {
        UsbManager manager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection connection = manager != null ? manager.openDevice(device) : null;
        if (connection == null) {
            throw new TransferIOException("Could not open USB device " + device.getDeviceName());
        }
        if (device.getInterfaceCount() == 0) {
            connection.close();
            throw new TransferIOException("USB device " + device.getDeviceName() + " has no interface");
        }
        UsbInterface usbInterface = device.getInterface(0);
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            throw new TransferIOException("Could not claim interface " + usbInterface.getId() + " of " + device.getDeviceName());
        }
        return new UsbSession(connection, usbInterface);
    }

    /**
     * The address family other than address's ("IPv6" for an IPv4 address, "IPv4" for an IPv6
     * one) when an interface of this device that is up has an address of that family; else null.
     */
    public final String familyName(InetAddress address) {
        boolean wantIpv6 = address instanceof Inet4Address;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress local : Collections.list(networkInterface.getInetAddresses())) {
                    if (!local.isLoopbackAddress() && (wantIpv6 ? local instanceof Inet6Address : local instanceof Inet4Address)) {
                        return wantIpv6 ? "IPv6" : "IPv4";
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }

    /** An open USB session: the connection and its claimed interface, both released on close. */
    public static final class UsbSession implements Session {
        public final UsbDeviceConnection connection;
        public final UsbInterface usbInterface;

        public UsbSession(UsbDeviceConnection connection, UsbInterface usbInterface) {
            this.connection = connection;
            this.usbInterface = usbInterface;
        }

        @Override
        public void close() {
            this.connection.releaseInterface(this.usbInterface);
            this.connection.close();
        }
    }
}
