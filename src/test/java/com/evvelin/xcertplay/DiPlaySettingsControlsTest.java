package com.evvelin.xcertplay;

import static com.evvelin.xcertplay.DiPlayActivityTest.find;
import static com.evvelin.xcertplay.DiPlayActivityTest.firstEditText;
import static com.evvelin.xcertplay.DiPlayActivityTest.open;
import static com.evvelin.xcertplay.DiPlayActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbetia.app.R;
import com.ralbetia.app.UnifiedApplication;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityWatcher;
import unnamed.AutoGrantPermission;
import unnamed.ComponentConnection;
import unnamed.VehicleDataSupport;
import unnamed.VehicleDisplayHelper;

/** The Apple side's settings controls, each used as the driver would: the page, the row, the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiPlaySettingsControlsTest {
    /** Each screen opened here starts a wheel key check; its message belongs to this test. */
    @After
    public void endTheWheelKeyChecks() throws InterruptedException {
        DiPlayActivityTest.joinThreads("diplay-wheel-check");
    }

    private static DiPlayActivity settingsPage(String page) {
        prefs("setup_guide_seen", true);
        DiPlayActivity activity = open();
        View root = activity.getWindow().getDecorView();
        find(root, activity.getString(R.string.wheel_keys_open_settings)).performClick();
        find(root, page).performClick();
        return activity;
    }

    /** The first row whose text starts with prefix. */
    private static TextView row(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = row(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theSwitchDelayShowsItsSecondsAndSavesOnlyAValueInRange() {
        DiPlayActivity activity = settingsPage("Display");
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, activity.getString(R.string.carplay_night_source_ambient)));
        TextView delay = row(root, activity.getString(R.string.ambient_delay_title));
        assertEquals("Switch delay: 0 s", delay.getText().toString());
        assertEquals("Resolution: 100%", row(root, activity.getString(R.string.resolution)).getText().toString());

        delay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        firstEditText(dialog.getWindow().getDecorView()).setText("61");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        firstEditText(dialog.getWindow().getDecorView()).setText("12");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(12, activity.getSharedPreferences("xcertplay_airplay", 0).getInt("carplay_night_ambient_delay_seconds", 0));
        assertEquals("Switch delay: 12 s", delay.getText().toString());
    }

    @Test
    public void aLargeInterfaceSizeScalesTheScreen() {
        DiPlayActivity activity = settingsPage("Display");
        float medium = activity.getResources().getDisplayMetrics().density;
        row(activity.getWindow().getDecorView(), activity.getString(R.string.settings_interface_size)).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(115, activity.getSharedPreferences("diplay", 0).getInt("interface_size", 100));

        assertEquals(medium * 1.15f, open().getResources().getDisplayMetrics().density, 0.01f);
    }

    @Test
    public void ambientLightingSavesWhenTheCarTakesItAndItsDialogIsReadable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addServiceIfNotPresent(ComponentConnection.COMPONENT);
        DiPlayActivity activity = settingsPage("Advanced");
        TextView summary = row(activity.getWindow().getDecorView(), activity.getString(R.string.settings_ambient_configuration));
        assertTrue(summary.getText().toString(), summary.getText().toString().contains(" 2 zones "));
        summary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView title = (TextView) find(dialog.getWindow().getDecorView(), activity.getString(R.string.settings_ambient_enable));
        TypedValue background = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(Math.abs(Color.luminance(title.getCurrentTextColor()) - Color.luminance(background.data)) > 0.5f);

        ((Switch) ((ViewGroup) title.getParent().getParent()).getChildAt(1)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences ambient = activity.getSharedPreferences(unnamed.AmbientSettingsSource.PREFS, 0);
        await(() -> ambient.getBoolean("enabled", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAdvancedVehicleDataShowsAndItsProbeReadsTheSpeed() throws Exception {
        try (ServerSocket daemon = adbDaemon()) {
            DiPlayActivity activity = settingsPage("Overview");
            View root = activity.getWindow().getDecorView();
            find(root, activity.getString(R.string.advanced_vehicle_data)).performClick();
            assertNotNull(find(root, activity.getString(R.string.hide_advanced_vehicle_data)));
            find(root, activity.getString(R.string.vehicle_data_mode_legacy)).performClick();

            find(root, activity.getString(R.string.probe_adb_and_vehicle_data)).performClick();
            assertTrue(activity.probeRunning);
            await(() -> !activity.probeRunning);
            assertNotNull(find(root, activity.getString(R.string.adb_vehicle_speed_reading, 50)));
            assertTrue(VehicleDataSupport.canReadSpeed(activity));
            assertNull(find(root, activity.getString(R.string.probe_adb_and_vehicle_data)));
            // The Default mode shows the probe's readings.
            find(root, activity.getString(R.string.vehicle_data_mode_default)).performClick();
            assertNotNull(find(root, activity.getString(R.string.adb_vehicle_speed_reading, 50)));
        } finally {
            // The saved probe's cache outlives the test's preferences.
            VehicleDisplayHelper.cachedProbe = null;
        }
    }

    @Test
    public void aProbeThatFailsSaysWhy() throws Exception {
        DiPlayActivity activity = settingsPage("Overview");
        View root = activity.getWindow().getDecorView();
        find(root, activity.getString(R.string.advanced_vehicle_data)).performClick();
        find(root, activity.getString(R.string.vehicle_data_mode_legacy)).performClick();
        // No ADB daemon listens: USB debugging is off.
        find(root, activity.getString(R.string.probe_adb_and_vehicle_data)).performClick();
        await(() -> !activity.probeRunning);
        assertNotNull(find(root, activity.getString(R.string.adb_off)));
        try (ServerSocket daemon = junkDaemon(false)) {
            find(root, activity.getString(R.string.probe_adb_and_vehicle_data)).performClick();
            await(() -> !activity.probeRunning);
            assertNotNull(find(root, activity.getString(R.string.adb_check_failed)));
            assertNotNull(row(root, activity.getString(R.string.vehicle_probe_failed, "")));
        }
        try (ServerSocket daemon = junkDaemon(true)) {
            find(root, activity.getString(R.string.probe_adb_and_vehicle_data)).performClick();
            await(() -> !activity.probeRunning);
            assertNotNull(find(root, activity.getString(R.string.adb_access_ready)));
            assertNotNull(find(root, activity.getString(R.string.vehicle_probe_failed, "IllegalStateException: bad ADB header")));
        }
    }

    /** An ADB daemon that answers with junk: at once, or once it has accepted the app (greet). */
    private static ServerSocket junkDaemon(boolean greet) throws IOException {
        return adbDaemon(socket -> {
            try (Socket closing = socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
                    in.readFully(header.array());
                    in.readFully(new byte[header.getInt(12)]);
                    if (greet && header.getInt(0) == CNXN) {
                        adbWrite(socket, CNXN, 0x1000000, 4096, "device::");
                    } else {
                        socket.getOutputStream().write(new byte[24]);
                    }
                }
            } catch (IOException ended) {
                // The app closed its connection.
            }
        });
    }

    @Test
    public void openAfterTheCarStartsCanBeSwitchedOn() {
        DiPlayActivity activity = settingsPage("Connection");
        View title = find(activity.getWindow().getDecorView(), activity.getString(R.string.open_after_the_car_starts));
        Switch toggle = (Switch) ((ViewGroup) title.getParent().getParent()).getChildAt(1);
        assertTrue(toggle.isEnabled());
        toggle.setChecked(true);
        assertTrue(activity.getSharedPreferences("xcertplay_airplay", 0).getBoolean("auto_start_on_boot", false));
        assertNotNull(find(activity.getWindow().getDecorView(), "Choose iPhone · Your iPhone"));
    }

    @Test
    public void theClusterMapSwitchStoresItsOwnKey() {
        DiPlayActivity activity = settingsPage("Advanced");
        View title = find(activity.getWindow().getDecorView(), activity.getString(R.string.carplay_map_on_instrument_cluster_experimental));
        ((Switch) ((ViewGroup) title.getParent().getParent()).getChildAt(1)).setChecked(true);
        SharedPreferences airplay = activity.getSharedPreferences("xcertplay_airplay", 0);
        assertTrue(airplay.getBoolean("cluster_map_enabled", false));
        assertFalse(airplay.contains("adb_cluster_activity_enabled"));
    }

    @Test
    public void theCarButtonIconIsPickedThenCropped() {
        DiPlayActivity activity = settingsPage("Vehicle");
        shadowOf(activity).clearNextStartedActivities();
        find(activity.getWindow().getDecorView(), activity.getString(R.string.car_button_icon)).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(image, crop.getData());
    }

    @Test
    public void theSwitchPhoneButtonLeavesTheConnectButtonFree() {
        prefs("setup_guide_seen", true);
        // What UnifiedApplication.onCreate registers once its signature check has passed.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityWatcher(new UnifiedApplication()));
        DiPlayActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        View switchPhone = activity.getWindow().getDecorView().findViewWithTag("unified_mode_switch");
        Rect switchBounds = new Rect();
        Rect connectBounds = new Rect();
        assertTrue(switchPhone.getGlobalVisibleRect(switchBounds));
        assertTrue(activity.connectButton.getGlobalVisibleRect(connectBounds));
        assertFalse(switchBounds + " " + connectBounds, Rect.intersects(switchBounds, connectBounds));
    }

    /**
     * The head unit's ADB daemon on 127.0.0.1:5555: it accepts this app at once and runs each shell
     * command as the device would (an accessibility service added to the enabled ones, "appops set ...
     * SYSTEM_ALERT_WINDOW" or "WRITE_SETTINGS allow" allows that op), answering with the exit marker,
     * or with the car's reading for a call of its vehicle service.
     */
    private static ServerSocket adbDaemon() throws IOException {
        return adbDaemon(DiPlaySettingsControlsTest::adbSession);
    }

    /** A daemon on the local ADB port that runs session on each connection. */
    private static ServerSocket adbDaemon(java.util.function.Consumer<Socket> session) throws IOException {
        Thread[] acceptor = new Thread[1];
        ServerSocket server = new ServerSocket() {
            @Override
            public void close() throws IOException {
                super.close();
                // The port is let go only once the blocked accept has returned.
                try {
                    acceptor[0].join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", 5555));
        acceptor[0] = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    new Thread(() -> session.accept(socket), "test-adb-session").start();
                }
            } catch (IOException closed) {
                // The test is over.
            }
        }, "test-adb-daemon");
        acceptor[0].start();
        return server;
    }

    private static void adbSession(Socket socket) {
        Application app = RuntimeEnvironment.getApplication();
        try (Socket closing = socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            for (int stream = 1; ; stream++) {
                ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
                in.readFully(header.array());
                int command = header.getInt();
                int local = header.getInt();
                header.getInt();
                byte[] payload = new byte[header.getInt()];
                in.readFully(payload);
                if (command == CNXN) {
                    adbWrite(socket, CNXN, 0x1000000, 4096, "device::");
                } else if (command == OPEN) {
                    String shell = new String(payload, StandardCharsets.UTF_8);
                    Matcher service = Pattern.compile("case \"\\$s\" in \\*(\\S+?)\\*\\)").matcher(shell);
                    if (service.find()) {
                        String enabled = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                                enabled == null ? service.group(1) : enabled + ":" + service.group(1));
                    }
                    if (shell.contains(" SYSTEM_ALERT_WINDOW allow")) {
                        ShadowSettings.setCanDrawOverlays(true);
                    }
                    if (shell.contains(" WRITE_SETTINGS allow")) {
                        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                    }
                    adbWrite(socket, OKAY, stream, local, "");
                    // The car's vehicle service answers a read with status 0 and the value: 50.0f, the speed.
                    adbWrite(socket, WRTE, stream, local, shell.contains("service call autoservice ")
                            ? "Result: Parcel(00000000 42480000   '......HB')\n" : "\nDIPLAY_PERMISSION_EXIT:0\n");
                    adbWrite(socket, CLSE, stream, local, "");
                }
            }
        } catch (IOException ended) {
            // The app closed its connection.
        }
    }

    private static final int CNXN = 0x4e584e43;
    private static final int OPEN = 0x4e45504f;
    private static final int OKAY = 0x59414b4f;
    private static final int WRTE = 0x45545257;
    private static final int CLSE = 0x45534c43;

    private static void adbWrite(Socket socket, int command, int arg0, int arg1, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer message = ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(0).putInt(~command).put(payload);
        socket.getOutputStream().write(message.array());
    }

    @Test
    public void grantPermissionsAutomaticallyGrantsThemOverTheLocalAdb() throws Exception {
        try (ServerSocket daemon = adbDaemon()) {
            DiPlayActivity activity = settingsPage("Connection");
            find(activity.getWindow().getDecorView(), activity.getString(R.string.btn_auto_apply_permissions)).performClick();
            AlertDialog progress = (AlertDialog) activity.autoGrantRequestDialog;
            assertTrue(progress.isShowing());
            await(() -> activity.authenticatedViaHandshake == null);
            assertFalse(progress.isShowing());
            assertTrue(AutoGrantPermission.ACCESSIBILITY.isGranted(activity) && AutoGrantPermission.AUTO_HIDE.isGranted(activity));
            assertTrue(Settings.canDrawOverlays(activity));
            assertEquals(activity.getString(R.string.auto_grant_success_title),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }

    @Test
    public void theCarHotspotSwitchIsStoredOnceAdbGrantsItsPermission() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("xcertplay_airplay", 0).edit()
                .putString("wireless_hotspot_mode", "MANUAL").commit();
        try (ServerSocket daemon = adbDaemon()) {
            DiPlayActivity activity = settingsPage("Connection");
            View title = find(activity.getWindow().getDecorView(), activity.getString(R.string.auto_car_hotspot_title));
            ((Switch) ((ViewGroup) title.getParent().getParent()).getChildAt(1)).setChecked(true);
            SharedPreferences hotspot = activity.getSharedPreferences("diplay_car_hotspot", 0);
            await(() -> hotspot.getBoolean("auto_enable", false));
            assertFalse(activity.adbSwitchRunning);
            assertEquals(activity.getString(R.string.hotspot_permission_granted), ShadowToast.getTextOfLatestToast());
        }
    }
}
