package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashSet;

/**
 * The USB host side of the Android Open Accessory link to the phone. A phone that is not yet in
 * accessory mode is asked to switch (control requests 51 get protocol, 52 send the identity
 * strings, 53 start); it then comes back as an accessory (vendor 0x18D1, product 0x2D00 to
 * 0x2D05), whose bulk endpoints carry the channels. Each transfer in either direction is an
 * 8-byte header (BE32 channel id 1 Cmd .. 6 Touch, BE32 length) and that many bytes of one
 * channel frame. Devices on the user's ignore list ("usb_ignore_list") are left alone, and a
 * device that failed to switch is skipped until it is unblocked.
 */
public final class AoaController {
    private static final String TAG = "AOAHostSetup";
    private static final String ACTION_USB_PERMISSION = "com.baidu.carlifevehicle.connect.USB_PERMISSION";
    /**
     * The identity sent with request 52: manufacturer, model, description, version, URI, serial.
     * The phone side picks the accessories it serves by these.
     */
    private static final String[] IDENTITY = {"Ralbetia", "HeadUnit", "Phone projection head unit", "1.0", "", "0000000000000001"};
    private static final int TIMEOUT_MS = 1000;

    private static AoaController instance;
    private static UsbManager usbManager;
    private static Context context;
    private static final HashSet<String> blocked = new HashSet<>();

    public UsbDevice accessory;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint endpointIn;
    public UsbEndpoint endpointOut;
    public int attemptCount;
    public int failureCount;
    private final Object writeLock = new Object();
    private Thread readThread;

    public static synchronized AoaController getInstance() {
        if (instance == null) {
            instance = new AoaController();
        }
        return instance;
    }

    public static synchronized void ensureInit() {
        if (usbManager == null && AppContext.context != null) {
            context = AppContext.context.getApplicationContext();
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        }
    }

    /** The key a device is listed under, "vvvv:pppp" (vendor and product id in hex); null for no device. */
    public static String deviceKey(UsbDevice device) {
        if (device == null) {
            return null;
        }
        return String.format("%04x:%04x", device.getVendorId(), device.getProductId());
    }

    public static synchronized void unblock(UsbDevice device) {
        blocked.remove(deviceKey(device));
    }

    private static boolean isAccessory(UsbDevice device) {
        return device.getVendorId() == 0x18D1 && device.getProductId() >= 0x2D00 && device.getProductId() <= 0x2D05;
    }

    private static boolean isIgnored(UsbDevice device) {
        String key = deviceKey(device);
        String ignoreList = Prefs.getInstance().getString("usb_ignore_list", "");
        return key == null || (ignoreList != null && ignoreList.contains(key)) || blocked.contains(key);
    }

    /**
     * Takes a device that was attached or granted: an accessory is opened, any other phone is
     * asked to switch to accessory mode. Without permission, permission is asked for first (the
     * answer comes back as USB_PERMISSION). True when the accessory link is open.
     */
    public static synchronized boolean initUsbDevice(UsbDevice device) {
        ensureInit();
        AoaController controller = getInstance();
        if (device == null || usbManager == null) {
            return false;
        }
        if (controller.accessory != null) {
            return true;
        }
        if (isIgnored(device) || device.getDeviceClass() == UsbConstants.USB_CLASS_HUB) {
            return false;
        }
        if (!usbManager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
            AppLog.debug(TAG, "[AOA] permission requested for " + deviceKey(device));
            return false;
        }
        controller.attemptCount++;
        if (isAccessory(device)) {
            return controller.openAccessory(device);
        }
        if (!controller.switchToAccessory(device)) {
            controller.failureCount++;
            blocked.add(deviceKey(device));
        }
        return false;
    }

    /** Sends the identity and the start request; the phone then re-enumerates as an accessory. */
    private boolean switchToAccessory(UsbDevice device) {
        UsbDeviceConnection conn = usbManager.openDevice(device);
        if (conn == null) {
            AppLog.error(TAG, "[AOA] cannot open " + deviceKey(device));
            return false;
        }
        try {
            byte[] version = new byte[2];
            // 0xC0: device-to-host, vendor request, to the device
            int read = conn.controlTransfer(0xC0, 51, 0, 0, version, 2, TIMEOUT_MS);
            int protocol = (version[1] & 0xFF) << 8 | (version[0] & 0xFF);
            if (read != 2 || protocol < 1) {
                AppLog.error(TAG, "[AOA] " + deviceKey(device) + " does not speak AOA (protocol " + protocol + ")");
                return false;
            }
            for (int index = 0; index < IDENTITY.length; index++) {
                byte[] value = (IDENTITY[index] + "\0").getBytes();
                if (conn.controlTransfer(0x40, 52, 0, index, value, value.length, TIMEOUT_MS) < 0) {
                    AppLog.error(TAG, "[AOA] send identity " + index + " failed");
                    return false;
                }
            }
            if (conn.controlTransfer(0x40, 53, 0, 0, null, 0, TIMEOUT_MS) < 0) {
                AppLog.error(TAG, "[AOA] start accessory mode failed");
                return false;
            }
            AppLog.traceError(TAG, "[AOA] " + deviceKey(device) + " switching to accessory mode (protocol " + protocol + ")");
            return true;
        } finally {
            conn.close();
        }
    }

    private boolean openAccessory(UsbDevice device) {
        UsbDeviceConnection conn = usbManager.openDevice(device);
        if (conn == null || device.getInterfaceCount() == 0) {
            AppLog.error(TAG, "[AOA] cannot open accessory " + deviceKey(device));
            if (conn != null) {
                conn.close();
            }
            return false;
        }
        UsbInterface iface = device.getInterface(0);
        UsbEndpoint in = null;
        UsbEndpoint out = null;
        for (int i = 0; i < iface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = iface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
        }
        if (in == null || out == null || !conn.claimInterface(iface, true)) {
            AppLog.error(TAG, "[AOA] accessory " + deviceKey(device) + " has no usable bulk endpoints");
            conn.close();
            return false;
        }
        this.connection = conn;
        this.usbInterface = iface;
        this.endpointIn = in;
        this.endpointOut = out;
        this.accessory = device;
        AoaConnectManager.getInstance().startSession();
        // The channel servers listen: ConnectClient's handler logs the cable and binds
        // ConnectService, which opens the channels to them.
        ConnectClient.setMode(2);
        ServiceMessageHandler clientHandler = ConnectClient.getInstance().handler;
        clientHandler.obtainMessage(1031, 1032, 0).sendToTarget();
        clientHandler.obtainMessage(1034, 1035, 0).sendToTarget();
        Thread reader = new Thread(this::readLoop, "AOAReadThread");
        this.readThread = reader;
        reader.start();
        AppLog.traceError(TAG, "[AOA] accessory open " + deviceKey(device));
        return true;
    }

    /** Reads the phone's transfers and hands each frame to its channel; ends when the link breaks. */
    private void readLoop() {
        UsbDeviceConnection conn = this.connection;
        UsbEndpoint in = this.endpointIn;
        byte[] chunk = new byte[16384];
        byte[] pending = new byte[65536];
        int length = 0;
        while (conn != null && conn == this.connection) {
            int read = conn.bulkTransfer(in, chunk, chunk.length, 0);
            if (read < 0) {
                AppLog.error(TAG, "[AOA] bulk read failed, link closed");
                break;
            }
            if (length + read > pending.length) {
                byte[] grown = new byte[Math.max(pending.length * 2, length + read)];
                System.arraycopy(pending, 0, grown, 0, length);
                pending = grown;
            }
            System.arraycopy(chunk, 0, pending, length, read);
            length += read;
            int start = 0;
            while (length - start >= 8) {
                int channel = readInt(pending, start);
                int size = readInt(pending, start + 4);
                if (size < 0 || size > 4194304) {
                    AppLog.error(TAG, "[AOA] bad frame length " + size + " on channel " + channel);
                    length = 0;
                    start = 0;
                    break;
                }
                if (length - start - 8 < size) {
                    break;
                }
                byte[] frame = new byte[size];
                System.arraycopy(pending, start + 8, frame, 0, size);
                AoaConnectManager.getInstance().deliver(channel, frame, size);
                start += 8 + size;
            }
            if (start > 0) {
                System.arraycopy(pending, start, pending, 0, length - start);
                length -= start;
            }
        }
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }

    /** Sends one channel frame: the 8-byte header, then length bytes of data. -1 when the link is down. */
    public final int bulkTransferOut(int length, byte[] header, byte[] data) {
        synchronized (this.writeLock) {
            UsbDeviceConnection conn = this.connection;
            UsbEndpoint out = this.endpointOut;
            if (conn == null || out == null) {
                return -1;
            }
            byte[] transfer = new byte[8 + length];
            System.arraycopy(header, 0, transfer, 0, 8);
            System.arraycopy(data, 0, transfer, 8, length);
            int sent = 0;
            while (sent < transfer.length) {
                int count = Math.min(16384, transfer.length - sent);
                int written = conn.bulkTransfer(out, transfer, sent, count, TIMEOUT_MS * 3);
                if (written < 0) {
                    return -1;
                }
                sent += written;
            }
            return length;
        }
    }

    /** Looks at the attached devices: an accessory is opened, other phones are asked to switch. */
    public final boolean scanUsbDevices() {
        ensureInit();
        if (this.accessory != null) {
            return true;
        }
        if (usbManager == null) {
            return false;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (isAccessory(device) && initUsbDevice(device)) {
                return true;
            }
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (!isAccessory(device)) {
                initUsbDevice(device);
            }
        }
        return this.accessory != null;
    }

    /** Closes the link so the next scan opens the accessory again. */
    public final void resetConnection() {
        uninitUsbDevice();
    }

    public final synchronized void uninitUsbDevice() {
        UsbDeviceConnection conn = this.connection;
        this.connection = null;
        this.accessory = null;
        if (conn != null) {
            if (this.usbInterface != null) {
                conn.releaseInterface(this.usbInterface);
            }
            // Closing the connection ends the pending bulk read of the read thread.
            conn.close();
        }
        this.usbInterface = null;
        this.endpointIn = null;
        this.endpointOut = null;
        Thread reader = this.readThread;
        this.readThread = null;
        if (reader != null) {
            reader.interrupt();
        }
    }
}
