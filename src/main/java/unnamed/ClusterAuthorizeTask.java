package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Asks for ADB access for the cluster activity: connects to the local ADB with this app's key, which
 * brings up the head unit's USB debugging prompt until it is accepted. The status goes to the
 * activity on the UI thread, with a message when access is ready or was not approved.
 */
public final class ClusterAuthorizeTask implements Runnable {
    public final DiPlayActivity activity;
    public final Context context;

    public ClusterAuthorizeTask(DiPlayActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        ProbeStatus status;
        // The probe's lock keeps this connect from overlapping another on the ADB link.
        synchronized (VehicleDisplayHelper.LOCK) {
            AdbConnection connection = new AdbConnection(AdbLinkHelper.INSTANCE.getKeyPair(this.context), "127.0.0.1", 5555);
            try {
                switch (connection.connect(false)) {
                    case READY:
                        status = ProbeStatus.READY;
                        break;
                    case NOT_APPROVED:
                        status = ProbeStatus.NOT_APPROVED;
                        break;
                    case UNREACHABLE:
                        status = ProbeStatus.ADB_OFF;
                        break;
                    default:
                        status = ProbeStatus.PAIRING_ONLY;
                        break;
                }
            } finally {
                connection.close();
            }
        }
        final ProbeStatus result = status;
        DiPlayActivity activity = this.activity;
        activity.runOnUiThread(() -> {
            activity.adbStatus = result;
            activity.showMessage(activity.getString(result == ProbeStatus.READY ? R.string.adb_access_ready : R.string.adb_not_approved));
            activity.updateAdbState();
        });
    }
}
