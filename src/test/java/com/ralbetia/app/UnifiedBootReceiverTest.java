package com.ralbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The boot launch: the mode stored by ModeProvider picks whose boot settings decide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedBootReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Intent bootAndNextActivity() {
        new UnifiedBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void androidModeLaunchesOnlyWhenItsBootLaunchIsEnabled() {
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "android", null);
        assertNull(bootAndNextActivity());
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_enabled", true).commit();
        Intent launch = bootAndNextActivity();
        assertEquals(UnifiedMainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("android", launch.getStringExtra("boot_mode"));
        // Following neither the broadcast nor a package turns it off again.
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_broadcast", false).commit();
        assertNull(bootAndNextActivity());
    }

    @Test
    public void noModeAndOtherBroadcastsLaunchNothing() {
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_enabled", true).commit();
        assertNull(bootAndNextActivity());
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "android", null);
        new UnifiedBootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
