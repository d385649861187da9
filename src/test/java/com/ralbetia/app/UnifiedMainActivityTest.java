package com.ralbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The launcher: picking a phone binds that side's engine and opens its screen once the engine is in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedMainActivityTest {
    @Test
    public void pickingTheApplePhoneEntersItsEngineAndOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppleRuntimeService engine = Robolectric.buildService(AppleRuntimeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppleRuntimeService.class), engine.onBind(null));
        UnifiedMainActivity activity = Robolectric.buildActivity(UnifiedMainActivity.class).setup().get();
        assertEquals(View.GONE, activity.disconnectButton.getVisibility());

        activity.appleSelectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("apple", activity.mode);
        assertFalse(activity.connecting);
        assertFalse(activity.androidSelectButton.isEnabled());
        assertEquals(View.VISIBLE, activity.disconnectButton.getVisibility());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.evvelin.xcertplay.DiPlayActivity", opened.getComponent().getClassName());
        assertTrue(engine.fileLock != null);
    }

    @Test
    public void disconnectingStopsTheEngineAndShowsThePhoneChoiceOnceItIsGone() {
        Application app = RuntimeEnvironment.getApplication();
        AppleRuntimeService engine = Robolectric.buildService(AppleRuntimeService.class).create().get();
        ComponentName engineName = new ComponentName(app, AppleRuntimeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(engineName, engine.onBind(null));
        UnifiedMainActivity activity = Robolectric.buildActivity(UnifiedMainActivity.class).setup().get();
        activity.appleSelectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.disconnectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.stopped);
        assertTrue(activity.replyPending && activity.selectPending);
        assertEquals("apple", activity.mode);

        // The engine's process ends, so the system reports its service gone.
        activity.serviceConnection.onServiceDisconnected(engineName);
        assertEquals("", activity.mode);
        assertEquals("", app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "read", null, null)
                .getString("mode"));
        assertEquals(View.GONE, activity.disconnectButton.getVisibility());
        assertTrue(activity.appleSelectButton.isEnabled() && activity.androidSelectButton.isEnabled());
    }
}
