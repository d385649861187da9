package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * The headless fragment added to each activity to report its lifecycle. Below API 29 the fragment's
 * own callbacks send the events; from API 29 ActivityCallbacks does. The callback, when set, holds
 * the process-wide StartStopDispatcher, which counts the activity's starts and resumes.
 */
public class ReportingFragment extends Fragment {
    public static final int stability = 0;
    public FragmentCallback callback;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.callback != null) {
            new PostActivityCallbacks((StartStopDispatcher) this.callback.context).onActivityPostStarted(getActivity());
        }
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.callback != null) {
            ((StartStopDispatcher) this.callback.context).activityResumed();
        }
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
        this.callback = null;
    }

    private void dispatch(LifecycleEvent event) {
        if (Build.VERSION.SDK_INT < 29) {
            LifecycleHelper.dispatch(getActivity(), event);
        }
    }

    /** From API 29: the events after create, start and resume, and before pause, stop and destroy. */
    public static final class ActivityCallbacks extends ActivityCallbackAdapter {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle bundle) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            LifecycleHelper.dispatch(activity, LifecycleEvent.ON_DESTROY);
        }
    }
}
