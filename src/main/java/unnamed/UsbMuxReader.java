package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.Arrays;

/**
 * Reads USBMUX packets from the iPhone's bulk-in endpoint (TaskRunner kind 9): each packet starts
 * with a 16-byte header whose first two big-endian words are the protocol and the whole length.
 * TCP payloads (protocol 6) go to [onData]; the first failure goes to [onFailure] and ends reading.
 */
public final class UsbMuxReader {
    private static final int HEADER_SIZE = 16;

    public final Object lock = new Object();
    public final UsbDeviceConnection connection;
    public final UsbEndpoint endpoint;
    public final Function1 onData;
    public final Function1 onFailure;
    public boolean closed;
    private final byte[] buffer = new byte[65536];

    public UsbMuxReader(UsbDeviceConnection connection, UsbEndpoint endpoint, Function1 onData, Function1 onFailure) {
        this.connection = connection;
        this.endpoint = endpoint;
        this.onData = onData;
        this.onFailure = onFailure;
    }

    /** The next packet, or null when nothing came within [timeoutMs]. */
    public UsbMuxPacket readPacket(long timeoutMs) {
        int read = this.connection.bulkTransfer(this.endpoint, this.buffer, this.buffer.length, (int) timeoutMs);
        if (read < 0) {
            return null;
        }
        if (read < HEADER_SIZE) {
            throw new IapTimeoutException("USBMUX packet shorter than its header: " + read + " bytes");
        }
        int type = readInt(this.buffer, 0);
        int length = readInt(this.buffer, 4);
        // The length counts the header; a transfer may carry less than it announced.
        int end = Math.min(Math.max(length, HEADER_SIZE), read);
        return new UsbMuxPacket(type, Arrays.copyOfRange(this.buffer, HEADER_SIZE, end));
    }

    public void dispatch(byte[] payload) {
        this.onData.invoke(payload);
    }

    /** Ends reading and reports [error], once. */
    public void fail(IapTimeoutException error) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.onFailure.invoke(error);
    }

    private static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }
}
