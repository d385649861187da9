package unnamed;

import android.content.Context;

/**
 * Runs shell commands on this device through its local ADB (127.0.0.1:5555). The connection is
 * opened on first use and kept for the next commands; a failed command drops it.
 */
public final class AdbShell {
    private AdbConnection connection;

    /** The command's output, or null when ADB is not reachable or not authorised. */
    public final synchronized String run(Context context, String command) {
        try {
            if (connection == null) {
                AdbConnection opened = new AdbConnection(AdbKeys.instance.load(context), "127.0.0.1", 5555);
                if (opened.connect(false) != PairingStatus.READY) {
                    opened.close();
                    return null;
                }
                connection = opened;
            }
            String output = connection.shell(5000, command);
            if (output == null) {
                close();
            }
            return output;
        } catch (RuntimeException e) {
            close();
            return null;
        }
    }

    public final synchronized void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
