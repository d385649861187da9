package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/** Activity options for sending a PendingIntent from the app. */
public final class LaunchOptions {

    /** From Android 14 on, the sender allows the target to start an activity from the background. */
    public static ActivityOptions configure(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }

    private LaunchOptions() {
    }
}
