package com.baidu.carlifevehicle.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import unnamed.DispatchRunnable3;

/**
 * Confirms the system's USB permission dialog for the phone, so the connection needs no tap on
 * the head unit. When the dialog is found its "always use" box is ticked and OK pressed, and
 * USB_AUTO_CONFIRMED is broadcast.
 */
public class UsbPermissionAccessibilityService extends AccessibilityService {
    public static final String ACTION_AUTO_CONFIRMED = "com.baidu.carlifevehicle.accessibility.USB_AUTO_CONFIRMED";
    private static final String[] OK_LABELS = {"确定", "允许", "OK", "Allow"};
    private static final String[] ALWAYS_LABELS = {"默认情况下用于该 USB 设备", "默认情况下用于该USB设备", "Use by default for this USB device", "Always"};

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root != null) {
            handleWindowRoot(root);
        } else {
            // The window may not be ready yet: look again shortly.
            handler.postDelayed(new DispatchRunnable3(this, 29), 300L);
        }
    }

    @Override
    public void onInterrupt() {
    }

    /** Confirms the window if it is the USB permission dialog; true when it was. */
    public final boolean handleWindowRoot(AccessibilityNodeInfo root) {
        if (!mentionsUsb(root)) {
            return false;
        }
        AccessibilityNodeInfo always = findByLabels(root, ALWAYS_LABELS);
        if (always != null && always.isCheckable() && !always.isChecked()) {
            always.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        AccessibilityNodeInfo ok = findByLabels(root, OK_LABELS);
        if (ok == null || !ok.isEnabled()) {
            return false;
        }
        if (!ok.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            return false;
        }
        Intent confirmed = new Intent(ACTION_AUTO_CONFIRMED);
        confirmed.setPackage(getPackageName());
        sendBroadcast(confirmed);
        return true;
    }

    private static boolean mentionsUsb(AccessibilityNodeInfo root) {
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText("USB");
        return nodes != null && !nodes.isEmpty();
    }

    private static AccessibilityNodeInfo findByLabels(AccessibilityNodeInfo root, String[] labels) {
        for (String label : labels) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(label);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                CharSequence text = node.getText();
                if (text != null && text.toString().trim().equalsIgnoreCase(label)) {
                    return node;
                }
            }
        }
        return null;
    }
}
