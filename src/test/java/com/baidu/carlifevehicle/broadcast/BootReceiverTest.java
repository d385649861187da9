package com.baidu.carlifevehicle.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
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
import org.robolectric.util.ReflectionHelpers;

import unnamed.EngineEvents;
import unnamed.ObjectEquality;
import unnamed.Prefs;

/** The Android side's boot launch: after boot, at once or by the alarm it sets, and only in its mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EngineEvents.currentMode = null;
        ReflectionHelpers.setField(Prefs.getInstance(), "prefs", null);
        ReflectionHelpers.setStaticField(ObjectEquality.class, "bootLaunchHandled", false);
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_enabled", true).putBoolean("user_boot_launch_broadcast", true).commit();
    }

    private Intent receive(String action) {
        new BootReceiver().onReceive(app, new Intent(action));
        return shadowOf(app).getNextStartedActivity();
    }

    private void select(String mode) {
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", mode, null);
    }

    /** The package's launch intent, as a fresh task. */
    private void assertLaunch(Intent launch) {
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(app.getPackageName(), launch.getComponent().getPackageName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void bootLaunchesTheAppOnce() {
        select("android");
        assertLaunch(receive(Intent.ACTION_BOOT_COMPLETED));
        assertNull(receive("android.intent.action.QUICKBOOT_POWERON"));
    }

    @Test
    public void aDelayedLaunchSetsAnAlarmWhoseBroadcastLaunches() {
        select("android");
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putInt("user_boot_launch_delay_sec", 5).commit();
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.baidu.carlifevehicle.broadcast.DO_BOOT_LAUNCH", fired.getAction());
        assertLaunch(receive(fired.getAction()));
        // The side is up now: the alarm again launches nothing.
        assertNull(receive(fired.getAction()));
    }

    @Test
    public void bootLaunchOnWithoutAWayChosenStartsNothing() {
        select("android");
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_broadcast", false).commit();
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED));
    }

    @Test
    public void anotherModeOrADisabledLaunchStartsNothing() {
        select("apple");
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED));
        assertNull(receive("com.baidu.carlifevehicle.broadcast.DO_BOOT_LAUNCH"));
        select("android");
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putBoolean("user_boot_launch_enabled", false).commit();
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED));
    }
}
