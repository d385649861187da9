package unnamed;

import android.view.View;

/**
 * A view's accessibility delegate in compat form. The platform reaches it through the bridge i;
 * with nothing overridden every call keeps the platform's default behaviour.
 */
public class x2 {
    public final View.AccessibilityDelegate i;

    public x2() {
        this.i = new AccessibilityBridge(this);
    }
}
