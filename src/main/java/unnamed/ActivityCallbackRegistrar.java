package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbackRegistrar {
    /** Callbacks registered on the activity itself (API 29) hear only that activity's events. */
    public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
