package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Sets a view's visibility for a transition: without a layout request where the platform allows.
 */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static void setViewVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setTransitionVisibility(visibility);
        } else {
            view.setVisibility(visibility);
        }
    }
}
