/*
 * Per-activity callbacks, registered from API 29, that report post-start and post-resume to the
 * shared StartStopDispatcher.
 */
package unnamed;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityCallbackAdapter {
    final StartStopDispatcher dispatcher;

    public PostActivityCallbacks(StartStopDispatcher startStopDispatcher) {
        this.dispatcher = startStopDispatcher;
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        // Resume handling is left entirely to the dispatcher's activityResumed.
        this.dispatcher.activityResumed();
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        StartStopDispatcher startStopDispatcher = this.dispatcher;
        int i = startStopDispatcher.stopCount + 1;
        startStopDispatcher.stopCount = i;
        // Only the zero-to-one transition of stopCount sends ON_START, and only while
        // dispatchEnabled is set (ActivityLifecycleObserver sets it after ON_STOP); clearing it
        // blocks a second ON_START until the next stop.
        if (i == 1 && startStopDispatcher.dispatchEnabled) {
            startStopDispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
            startStopDispatcher.dispatchEnabled = false;
        }
    }
}
