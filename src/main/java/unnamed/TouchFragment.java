/*
 * Fragment that inflates the touch layout and attaches a TouchViewListener to its touch view.
 * getInstance keeps one shared instance and replaces it whenever BaseFragment.isValid rejects the
 * current one.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class TouchFragment extends BaseFragment {
    public static TouchFragment instance;
    public View touchView = null;

    public static TouchFragment getInstance() {
        if (!BaseFragment.isValid(instance)) {
            instance = new TouchFragment();
        }
        return instance;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // activity is static and can be null when no host is set, so the call is skipped then.
        if (BaseFragment.activity != null) {
            BaseFragment.activity.t();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        AppLog.debug("TouchFragment", "onCreateView");
        // Inflating with a null parent means the XML layout parameters of the root are not applied
        // here; the fragment framework attaches the returned view.
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(BaseFragment.activity).inflate(com.ralbetia.app.R.layout.frag_touch, null);
        this.rootView = viewGroup2;
        // If the layout lacks touch_view, findViewById returns null and the next line throws.
        this.touchView = viewGroup2.findViewById(com.ralbetia.app.R.id.touch_view);
        this.touchView.setOnTouchListener(new TouchViewListener());
        return viewGroup2;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppLog.debug("TouchFragment", "onDestroyView");
    }
}
