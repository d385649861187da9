package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * Shows the wheel key service's state on the UI thread. Kind 1: after a check from the wheel key
 * page; 2: after a background check that found the service not ready; 3: after enabling, with the
 * page refreshed.
 */
public final class WheelKeyStatusTask implements Runnable {
    public final WheelKeyStatus status;
    public final DiPlayActivity activity;
    public final int kind;

    public WheelKeyStatusTask(WheelKeyStatus status, DiPlayActivity activity, int kind) {
        this.status = status;
        this.activity = activity;
        this.kind = kind;
    }

    public WheelKeyStatusTask(DiPlayActivity activity, WheelKeyStatus status, int kind) {
        this(status, activity, kind);
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int message;
        switch (status) {
            case READY:
                message = R.string.wheel_keys_service_on;
                break;
            case STARTING:
                message = R.string.wheel_keys_service_starting;
                break;
            case NO_ADB:
                message = R.string.wheel_keys_enable_adb;
                break;
            default:
                message = R.string.wheel_keys_service_off;
                break;
        }
        if (kind == 3) {
            activity.refreshUi();
        }
        activity.showMessage(activity.getString(message));
    }
}
