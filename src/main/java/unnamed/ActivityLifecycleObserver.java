/*
 * Feeds activity lifecycle callbacks into a shared StartStopDispatcher. It adjusts the
 * dispatcher's startCount and stopCount, and when a count reaches zero it either delays work or
 * dispatches a lifecycle event. Below API 29 it wires the dispatcher's fragmentCallback into a
 * tagged ReportingFragment. From API 29 it instead registers a PostActivityCallbacks for each
 * activity before creation, which covers the post-start and post-resume side.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleObserver extends ActivityCallbackAdapter {
    final StartStopDispatcher dispatcher;

    public ActivityLifecycleObserver(StartStopDispatcher startStopDispatcher) {
        this.dispatcher = startStopDispatcher;
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        if (Build.VERSION.SDK_INT < 29) {
            int stability = ReportingFragment.stability;
            ReportingFragment reportFragment = (ReportingFragment) activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            // Throws NullPointerException when the activity has no fragment under that tag, so the
            // report fragment must already be attached by the time this callback runs.
            reportFragment.getClass();
            reportFragment.callback = this.dispatcher.fragmentCallback;
        }
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        StartStopDispatcher startStopDispatcher = this.dispatcher;
        int i = startStopDispatcher.startCount - 1;
        startStopDispatcher.startCount = i;
        if (i == 0) {
            Handler handler = startStopDispatcher.handler;
            handler.getClass();
            // Reaching zero does not act at once; delayedPauseTask is posted on the dispatcher's
            // handler to run 700 ms later.
            handler.postDelayed(startStopDispatcher.delayedPauseTask, 700L);
        }
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ActivityCallbackRegistrar.register(activity, new PostActivityCallbacks(this.dispatcher));
    }

    @Override // unnamed.ActivityCallbackAdapter, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        StartStopDispatcher startStopDispatcher = this.dispatcher;
        int i = startStopDispatcher.stopCount - 1;
        startStopDispatcher.stopCount = i;
        if (i == 0 && startStopDispatcher.pendingResume) {
            // ON_STOP is sent only when the last counted activity stops while pendingResume is
            // set; setting dispatchEnabled then lets the next zero-to-one start send ON_START
            // again.
            startStopDispatcher.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            startStopDispatcher.dispatchEnabled = true;
        }
    }
}
