package unnamed;

import java.io.Closeable;

/**
 * A live local ADB session: its connection and the name of the device it reached.
 */
public final class AdbSession implements Closeable {
    public final AdbConnection client;
    public final String deviceName;

    public AdbSession(AdbConnection client, String deviceName) {
        this.client = client;
        this.deviceName = deviceName;
    }

    @Override
    public final void close() {
        client.close();
    }
}
