package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The USB permission dialog for the phone is confirmed with "always use" ticked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsbAutoConfirmServiceTest {
    @Test
    public void theUsbDialogOfTheSystemIsTickedAndConfirmedOtherAppsAreLeftAlone() {
        UsbAutoConfirmService service = Robolectric.buildService(UsbAutoConfirmService.class).create().get();
        AccessibilityNodeInfo alwaysUse = AccessibilityNodeInfo.obtain();
        alwaysUse.setViewIdResourceName("android:id/alwaysUse");
        alwaysUse.setCheckable(true);
        alwaysUse.setEnabled(true);
        AccessibilityNodeInfo ok = AccessibilityNodeInfo.obtain();
        ok.setText(" OK ");
        ok.setClickable(true);
        ok.setEnabled(true);
        AccessibilityNodeInfo window = new AccessibilityNodeInfo() {
            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
                return "android:id/alwaysUse".equals(id) ? Collections.singletonList(alwaysUse) : Collections.emptyList();
            }
        };
        shadowOf(window).addChild(ok);
        shadowOf(service).setRootInActiveWindow(window);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.other");
        service.onAccessibilityEvent(event);
        assertTrue(shadowOf(ok).getPerformedActions().isEmpty());

        event.setPackageName("com.android.systemui");
        service.onAccessibilityEvent(event);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(alwaysUse).getPerformedActions());
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).getPerformedActions());
    }
}
