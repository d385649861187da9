package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public final class AdbBridge {
    public final String tag;
    public AdbConnection session;
    public long retryAfterMillis;
    public boolean warningLogged;
    public volatile PairingStatus connectionState;

    public AdbBridge(String tag) {
        this.tag = tag;
    }

    /**
     * Closes and drops the session. The next command then builds a fresh connection with freshly
     * loaded keys.
     */
    public final synchronized void disconnect() {
        AdbConnection adbConnection = this.session;
        if (adbConnection != null) {
            adbConnection.close();
        }
        this.session = null;
    }

    public final synchronized String executeCommand(Context context, String command) {
        context.getClass();
        // A null timeout makes the call use the 5000 default.
        return executeCommandWithTimeout(context, command, null);
    }

    public final synchronized String executeCommandWithTimeout(Context context, String command, Integer valueOf) {
        long elapsedRealtime;
        context.getClass();
        elapsedRealtime = SystemClock.elapsedRealtime();
        // Inside the back-off window the call returns null at once, without touching the
        // connection.
        if (elapsedRealtime < this.retryAfterMillis) {
            return null;
        }
        AdbConnection activeConnection = this.session;
        if (activeConnection == null) {
            activeConnection = new AdbConnection(AdbKeys.instance.load(context), "127.0.0.1", 5555);
            this.session = activeConnection;
        }
        PairingStatus authState = activeConnection.connect(false);
        this.connectionState = authState;
        if (authState != PairingStatus.READY) {
            // Any non-READY state blocks further attempts for 30000 ms of elapsedRealtime.
            this.retryAfterMillis = elapsedRealtime + 30000;
            if (!this.warningLogged) {
                this.warningLogged = true;
                Log.w(this.tag, "ADB access " + authState);
            }
            return null;
        }
        // Clearing the flag after a success lets the next failure log a warning again.
        this.warningLogged = false;
        if (valueOf == null) {
            return activeConnection.shell(5000, command);
        }
        return activeConnection.shell(valueOf.intValue(), command);
    }

}
