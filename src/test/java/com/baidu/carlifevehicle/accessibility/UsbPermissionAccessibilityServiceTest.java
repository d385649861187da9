package com.baidu.carlifevehicle.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The USB permission dialog is confirmed for the driver: "always" ticked, OK pressed, the confirmation broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsbPermissionAccessibilityServiceTest {
    /** A window whose text search finds its own nodes, as the platform's search does. */
    static class Window extends AccessibilityNodeInfo {
        final List<AccessibilityNodeInfo> nodes;

        Window(AccessibilityNodeInfo... nodes) {
            this.nodes = Arrays.asList(nodes);
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            for (AccessibilityNodeInfo node : nodes) {
                if (node.getText().toString().contains(text)) {
                    found.add(node);
                }
            }
            return found;
        }
    }

    private static AccessibilityNodeInfo node(String text, boolean checkable) {
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        node.setText(text);
        node.setCheckable(checkable);
        node.setEnabled(true);
        return node;
    }

    private static AccessibilityEvent windowChanged() {
        AccessibilityEvent event = new AccessibilityEvent();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        return event;
    }

    private static int confirmations(Application app) {
        int count = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (UsbPermissionAccessibilityService.ACTION_AUTO_CONFIRMED.equals(sent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theUsbDialogIsConfirmedOnceItsWindowIsReady() {
        Application app = RuntimeEnvironment.getApplication();
        UsbPermissionAccessibilityService service =
                Robolectric.buildService(UsbPermissionAccessibilityService.class).create().get();
        AccessibilityNodeInfo always = node("Use by default for this USB device", true);
        AccessibilityNodeInfo ok = node("OK", false);
        // No window yet: it looks again shortly.
        service.onAccessibilityEvent(windowChanged());
        shadowOf(service).setRootInActiveWindow(new Window(node("Allow the app to access the USB device?", false), always, ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(always).getPerformedActions());
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).getPerformedActions());
        assertEquals(1, confirmations(app));
        // Another window, with an OK but no USB, is left alone.
        AccessibilityNodeInfo otherOk = node("OK", false);
        shadowOf(service).setRootInActiveWindow(new Window(node("Battery low", false), otherOk));
        service.onAccessibilityEvent(windowChanged());
        assertTrue(shadowOf(otherOk).getPerformedActions().isEmpty());
        assertEquals(1, confirmations(app));
        // An "always" box already ticked is not clicked off again.
        AccessibilityNodeInfo ticked = node("Always", true);
        ticked.setChecked(true);
        shadowOf(service).setRootInActiveWindow(new Window(node("USB", false), ticked, node("OK", false)));
        service.onAccessibilityEvent(windowChanged());
        assertTrue(shadowOf(ticked).getPerformedActions().isEmpty());
        assertEquals(2, confirmations(app));
    }
}
