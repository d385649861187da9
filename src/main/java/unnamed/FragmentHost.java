package unnamed;

import android.app.Activity;
import android.app.Fragment;

/**
 * The screens' host of an activity: one screen at a time, placed over the activity's content (the
 * video stays under it). fragmentManager is the fragment state a fragment activity's host keeps.
 */
public final class FragmentHost {
    public final Activity activity;
    public Fragment current;
    public FragmentState fragmentManager;

    public FragmentHost(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the screen shown; the state may already be saved, so the commit allows its loss. */
    public final void show(Fragment fragment) {
        if (fragment == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (fragment == current && fragment.isAdded()) {
            return;
        }
        current = fragment;
        activity.getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
        // The floating ball follows the page: its hide-on-home and hide-on-settings rules.
        FloatWindowManager ball = FloatWindowManager.getInstance();
        ball.hideOnMainEnabled = fragment instanceof HomeScreen;
        ball.hideOnSettingEnabled = fragment instanceof SettingMainFragment;
        ball.refreshVisibility();
    }

    public final void showFragment(Fragment fragment) {
        show(fragment);
    }
}
