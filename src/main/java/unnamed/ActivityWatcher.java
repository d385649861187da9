package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralbetia.app.UnifiedApplication;

/**
 * Keeps the application's registry of live activities and gives each started one the switch
 * button.
 */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final UnifiedApplication application;

    public ActivityWatcher(UnifiedApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.activityRegistry.put(activity, Boolean.TRUE);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Posted, so the button goes in after the activity has set its content view.
        activity.getWindow().getDecorView().post(new TaskRunner(activity, 28));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        application.activityRegistry.remove(activity);
    }
}
