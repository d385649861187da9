package unnamed;

import android.view.View;

/**
 * A view's accessibility delegate in compat form. The platform reaches it through the bridge i;
 * with nothing overridden every call keeps the platform's default behaviour.
 */
public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate i;

    public AccessibilityDelegateCompat() {
        this.i = new AccessibilityBridge(this);
    }
}
