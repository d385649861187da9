package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    private static final String REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";

    public static void dispatch(Activity activity, LifecycleEvent event) {
        // Events are silently dropped for activities that are not a LifecycleOwner or that have no
        // registry.
        if (activity instanceof LifecycleOwner) {
            LifecycleRegistry registry = ((LifecycleOwner) activity).getLifecycle();
            if (registry != null) {
                registry.handleLifecycleEvent(event);
            }
        }
    }

    public static void injectIfNeeded(Activity activity) {
        // From API 29 events also arrive through activity lifecycle callbacks
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new ReportingFragment.ActivityCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second report fragment.
        if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction()
                    .add(new ReportingFragment(), REPORT_FRAGMENT_TAG).commit();
            // Running the commit now attaches the fragment at once, so a following call finds it
            // by tag.
            fragmentManager.executePendingTransactions();
        }
    }
}
