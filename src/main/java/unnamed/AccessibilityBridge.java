package unnamed;

import android.view.View;

/** The platform delegate that stands for an x2 on a view (x2.i). */
public final class AccessibilityBridge extends View.AccessibilityDelegate {
    public final x2 compat;

    public AccessibilityBridge(x2 compat) {
        this.compat = compat;
    }
}
