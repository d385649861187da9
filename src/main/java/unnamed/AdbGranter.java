package unnamed;

import android.content.Context;

/**
 * Grants permissions through this device's own ADB daemon (127.0.0.1:5555).
 */
public final class AdbGranter {
    private AdbGranter() {
    }

    /**
     * Connects to the local ADB daemon and, when it accepts this app, runs the grant command of
     * each check that is not yet granted. Returns the connection state; nothing is run unless it
     * is READY.
     */
    public static PairingStatus connect(Context context, java.util.List checks) {
        AdbConnection connection = new AdbConnection(AdbLinkHelper.INSTANCE.getKeyPair(context), "127.0.0.1", 5555);
        try {
            PairingStatus status = connection.connect(false);
            if (status != PairingStatus.READY) {
                return status;
            }
            for (Object item : checks) {
                GrantCheck check = (GrantCheck) item;
                if (!check.isGranted(context)) {
                    connection.shell(5000, check.grantCommand(context.getPackageName()));
                }
            }
            return status;
        } finally {
            connection.close();
        }
    }
}
