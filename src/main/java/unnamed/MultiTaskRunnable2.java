package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Background steps without arguments, by kind: 6 clears the system log buffer ("logcat -c"),
 * 7 asks the current activity for the location permission that Wi-Fi Direct discovery needs.
 */
public final class MultiTaskRunnable2 implements Runnable {
    public final int kind;

    public MultiTaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
                process.waitFor();
            } catch (Exception e) {
                AppLog.error("LogViewDialog", "clear logcat fail: " + e);
            }
            return;
        }
        Activity activity = BaseFragment.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // 2002 is the request code the activity's onRequestPermissionsResult expects.
            activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 2002);
        }
    }
}
