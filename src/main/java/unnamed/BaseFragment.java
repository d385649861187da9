package unnamed;

import android.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.carlifevehicle.CarlifeActivity;

/**
 * Base of the Android-side screens shown inside CarlifeActivity. The statics are the
 * application context, the hosting activity and its fragment host, set by the activity; each
 * screen keeps its inflated root in rootView.
 */
public class BaseFragment extends Fragment {
    public static CarlifeActivity appContext;
    public static CarlifeActivity activity;
    public static FragmentHost fragmentHostRef;

    public View rootView;
    /** The view the screen shows its content in (its root unless the screen says otherwise). */
    public View contentView;
    /** The screen's animation state: the view animating away and the state it moves to after. */
    public AnchorInfo3 anchorInfo;

    public final View getRootView() {
        return rootView;
    }

    public final AnchorInfo3 getHostState() {
        if (anchorInfo == null) {
            anchorInfo = new AnchorInfo3();
        }
        return anchorInfo;
    }

    /** A shared screen instance may be shown again while it exists and belongs to no other activity. */
    public static boolean isValid(BaseFragment fragment) {
        return fragment != null && (fragment.getActivity() == null || fragment.getActivity() == activity);
    }

    /** Routes the root's key events to onKeyDown, so a screen can take keys such as back. */
    public final void registerRoot(ViewGroup root) {
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((view, keyCode, event) -> event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event));
    }

    /** Keeps touches on the screen's root from reaching the screen below it. */
    public final void attachRoot(View root) {
        if (root != null) {
            root.setClickable(true);
        }
    }

    public final String loadString(int resId) {
        return appContext.getString(resId);
    }

    public final String formatString(int resId, String argument) {
        return appContext.getString(resId, argument);
    }

    /** Keys a screen does not take go on to the activity. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Back from this screen: to the settings screen unless the screen goes elsewhere. */
    public void navigateBack() {
        if (fragmentHostRef != null) {
            fragmentHostRef.show(SettingMainFragment.getInstance());
        }
    }

    public void onBackPressed() {
        navigateBack();
    }

    /** Called before the screen is hidden; screens keep what they need to show it again. */
    public void onSaveState() {
    }

    /** Called when the screen is shown again after onSaveState. */
    public void onRestoreState() {
    }

    /** The activity asks the screen to go away (for example a call screen when the call ends). */
    public void dismissFromActivity() {
        if (fragmentHostRef != null) {
            fragmentHostRef.show(SettingMainFragment.getInstance());
        }
    }
}
