package unnamed;

import android.os.Bundle;

/**
 * Supplies virtual accessibility nodes. The base provider has no nodes, no focus and handles no
 * action; subclasses override what they support.
 */
public class AccessibilityNodeProviderCompat {
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focusType) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
