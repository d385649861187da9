/*
 * Closeable packet transport: writes whole packets, and reads an expected length within a
 * millisecond timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface PacketChannel extends Closeable {
    public abstract void write(byte[] packet) throws IOException;

    public abstract byte[] read(int readLengthToExpect, long timeoutMillis) throws UsbPermissionException;
}
