package unnamed;

import android.view.View;

/** View calls added in API 29. */
public final class ViewCompatApi29 {
    private ViewCompatApi29() {
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}
