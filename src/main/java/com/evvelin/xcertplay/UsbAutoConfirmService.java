package com.evvelin.xcertplay;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;
import java.util.Set;

import unnamed.ListUtils;
import unnamed.SetUtils;
import unnamed.ValueMapper;

/**
 * Confirms the system's USB permission dialog for the phone: in a window of one of the watched
 * packages that shows the "always use" checkbox, it ticks that box (ValueMapper case 2) and presses
 * the confirm button (case 3: android:id/button1, or a button labelled as in confirmLabels).
 */
public final class UsbAutoConfirmService extends AccessibilityService {
    /** The packages whose windows host the USB permission dialogs. */
    public static final Set watchedPackages = SetUtils.setOf(new String[]{"com.android.systemui", "android"});
    /** Labels of the confirm button when it has no standard id. */
    public static final List confirmLabels = ListUtils.listOf(new String[]{"OK", "Ok", "确定", "允许", "Allow", "始终允许"});

    private final ValueMapper tickAlwaysUse = new ValueMapper(2);
    private final ValueMapper pressConfirm = new ValueMapper(3);

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CharSequence packageName = event.getPackageName();
        if (packageName == null || !watchedPackages.contains(packageName.toString())) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        // Only the USB dialogs carry the "always use" checkbox, so other dialogs of these
        // packages are left alone.
        List<AccessibilityNodeInfo> alwaysUse = root.findAccessibilityNodeInfosByViewId("android:id/alwaysUse");
        if (alwaysUse == null || alwaysUse.isEmpty()) {
            return;
        }
        for (AccessibilityNodeInfo box : alwaysUse) {
            this.tickAlwaysUse.invoke(box);
        }
        pressFirst(root);
    }

    /** Walks the window and presses the first confirm button that accepts the click. */
    private boolean pressFirst(AccessibilityNodeInfo node) {
        if (node == null) {
            return false;
        }
        if (Boolean.TRUE.equals(this.pressConfirm.invoke(node))) {
            return true;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            if (pressFirst(node.getChild(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
