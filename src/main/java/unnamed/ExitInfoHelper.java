package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import java.util.Collections;
import java.util.List;

/**
 * Why this app's recent processes ended (API 30+; an empty list before).
 */
public final class ExitInfoHelper {
    // How many recent exits are read.
    public static final int MAX_REASONS = 10;

    private ExitInfoHelper() {
    }

    public static List getExitReasons(ActivityManager activityManager, String packageName) {
        if (Build.VERSION.SDK_INT < 30 || activityManager == null) {
            return Collections.emptyList();
        }
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, MAX_REASONS);
    }
}
