/*
 * Holds an ADB connection to this device's own loopback address on port 5555, using keys loaded
 * for the context, and closes that connection when the client is closed.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;

public final class LocalAdbClient implements Closeable {

    public final AdbConnection adbConnection;

    public LocalAdbClient(Context context) {
        adbConnection = new AdbConnection(
                AdbKeys.instance.load(context),
                "127.0.0.1",
                5555);
    }

    @Override
    public final void close() {
        adbConnection.close();
    }
}
