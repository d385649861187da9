package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Adapts AccessibilityNodeProviderCompat to the platform provider by unwrapping compat nodes into
 * their platform AccessibilityNodeInfo.
 */
public class ProviderDelegate extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat helper;

    public ProviderDelegate(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
        this.helper = accessibilityNodeProviderCompat;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfoCompat node = this.helper.createAccessibilityNodeInfo(i);
        // A null compat node maps to null, meaning no node exists for that id.
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat focused = this.helper.findFocus(i);
        if (focused == null) {
            return null;
        }
        return focused.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // Actions go straight to the helper, with no unwrapping needed.
        return this.helper.performAction(i, i2, bundle);
    }
}
