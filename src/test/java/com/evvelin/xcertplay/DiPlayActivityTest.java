package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbetia.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.DiPlayPalette;

/** The Apple side's home screen: setup guide, connect, theme, settings navigation, the manual hotspot, the diagnostic report and auto-connect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiPlayActivityTest {
    static void prefs(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("diplay", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    /** The first shown view whose text is label. */
    static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the threads of that name to end, so that none of their work reaches a later test. */
    public static void joinThreads(String name) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (name.equals(thread.getName())) {
                thread.join();
            }
        }
    }

    /** Each screen opened here starts a wheel key check; its message belongs to this test. */
    @After
    public void endTheWheelKeyChecks() throws InterruptedException {
        joinThreads("diplay-wheel-check");
    }

    static DiPlayActivity open() {
        DiPlayActivity activity = Robolectric.buildActivity(DiPlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunShowsTheSetupGuideAndDoneLeavesItForGood() {
        DiPlayActivity activity = open();
        assertEquals("setup", activity.currentScreen);
        find(activity.contentLayout, activity.getString(R.string.done)).performClick();
        assertEquals("home", activity.currentScreen);
        assertTrue(activity.getSharedPreferences("diplay", 0).getBoolean("setup_guide_seen", false));
        assertEquals("home", open().currentScreen);
    }

    @Test
    public void connectOpensTheProjectionScreen() {
        prefs("setup_guide_seen", true);
        DiPlayActivity activity = open();
        shadowOf(activity).clearNextStartedActivities();
        activity.connectButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarPlayHostActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.connectButton.isEnabled());
        assertTrue(activity.getSharedPreferences("diplay", 0).getBoolean("last_wireless", false));
        // The projection screen runs this session wireless.
        assertTrue(activity.getSharedPreferences("xcertplay_airplay", 0).getBoolean("wireless_enabled", false));
    }

    @Test
    public void theThemeButtonSwitchesToLightAndKeepsIt() {
        prefs("setup_guide_seen", true);
        DiPlayActivity activity = open();
        assertSame(DiPlayPalette.DARK, activity.palette);
        find(activity.getWindow().getDecorView(), activity.getString(R.string.settings_app_appearance_light)).performClick();
        assertSame(DiPlayPalette.LIGHT, activity.palette);
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.settings_app_appearance_dark)));
        assertSame(DiPlayPalette.LIGHT, open().palette);
    }

    @Test
    public void settingsOpenFromTheHeaderAndBackLeadsHomeThenToTheLauncher() {
        prefs("setup_guide_seen", true);
        DiPlayActivity activity = open();
        shadowOf(activity).clearNextStartedActivities();
        find(activity.getWindow().getDecorView(), activity.getString(R.string.wheel_keys_open_settings)).performClick();
        assertEquals("settings", activity.currentScreen);
        assertTrue(activity.contentLayout.getChildCount() > 0);

        activity.onBackPressed();
        assertEquals("home", activity.currentScreen);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theDiagnosticsPageSavesTheReportToDownloads() throws Exception {
        prefs("setup_guide_seen", true);
        RuntimeEnvironment.getApplication().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .edit().putString("manual_hotspot_passphrase", "long enough").commit();
        DiPlayActivity activity = open();
        View root = activity.getWindow().getDecorView();
        find(root, activity.getString(R.string.wheel_keys_open_settings)).performClick();
        find(root, "Diagnostics").performClick();
        find(root, activity.getString(R.string.save_diagnostic_report)).performClick();
        assertTrue(activity.savingReport);

        activity.installExecutor.shutdown();
        assertTrue(activity.installExecutor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.savingReport);
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        String report = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("setup_guide_seen=true"));
        // The stored passphrase stays out of the saved report.
        assertTrue(report.contains("manual_hotspot_passphrase=***"));
    }

    @Test
    public void theManualHotspotIsStoredOnlyWithAValidPassphrase() {
        DiPlayActivity activity = open();
        find(activity.contentLayout, activity.getString(R.string.connect_phone)).performClick();
        assertEquals("connection", activity.currentScreen);
        find(activity.contentLayout, activity.getString(R.string.auto_car_hotspot_title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) activity.activeDialog;
        ViewGroup fields = (ViewGroup) firstEditText(dialog.getWindow().getDecorView()).getParent();
        ((EditText) fields.getChildAt(0)).setText("Car");
        ((EditText) fields.getChildAt(1)).setText("short");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.hotspot_passphrase_invalid), ((TextView) fields.getChildAt(2)).getText().toString());

        ((EditText) fields.getChildAt(1)).setText("long enough");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        android.content.SharedPreferences airplay = activity.getSharedPreferences("xcertplay_airplay", 0);
        assertEquals("Car", airplay.getString("manual_hotspot_ssid", null));
        assertEquals("long enough", airplay.getString("manual_hotspot_passphrase", null));
        assertEquals("MANUAL", airplay.getString("wireless_hotspot_mode", null));
    }

    @Test
    public void autoConnectOpensTheProjectionScreenOnStart() {
        prefs("setup_guide_seen", true);
        prefs("auto_connect", true);
        DiPlayActivity activity = open();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarPlayHostActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.connectionInProgress);
    }
}
