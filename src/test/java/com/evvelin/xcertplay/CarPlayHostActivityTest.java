package com.evvelin.xcertplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.CarPlaySession;
import unnamed.CenterMapCard;
import unnamed.DiPlayState;

/** The projection screen: permissions and VPN consent, then the receiver's services; the picked icon; teardown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarPlayHostActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private static void answer(Activity activity, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant);
        if (grant == GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivered as the system does, which also ends the pending request.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
    }

    private static String nextService(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void asksEachPermissionOnceThenStartsTheReceiverServices() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowVpnService.setPrepareResult(null);
        CarPlayHostActivity activity = Robolectric.buildActivity(CarPlayHostActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(nextService(app));

        answer(activity, GRANTED);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, DENIED);
        assertEquals(Boolean.FALSE, activity.audioEnabled);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, DENIED);
        // Location refused: location reporting is switched off and stored so.
        assertFalse(activity.getSharedPreferences("xcertplay_airplay", 0).getBoolean("location_reporting_enabled", true));

        assertEquals(DiPlaySessionService.class.getName(), nextService(app));
        assertEquals(CarPlayVpnService.class.getName(), nextService(app));
        assertTrue(activity.vpnBound);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void theVpnConsentGatesTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent consent = new Intent("com.android.vpndialogs.CONFIRM");
        ShadowVpnService.setPrepareResult(consent);

        // Refused: the screen says so and nothing starts.
        CarPlayHostActivity refused = Robolectric.buildActivity(CarPlayHostActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(refused).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());
        shadowOf(refused).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refused.getString(com.ralbetia.app.R.string.vpn_consent_was_denied), refused.statusText.getText().toString());
        assertNull(nextService(app));

        // Accepted: the receiver's services start.
        CarPlayHostActivity accepted = Robolectric.buildActivity(CarPlayHostActivity.class).setup().get();
        asked = shadowOf(accepted).getNextStartedActivityForResult();
        shadowOf(accepted).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(DiPlaySessionService.class.getName(), nextService(app));
        assertEquals(CarPlayVpnService.class.getName(), nextService(app));
    }

    @Test
    public void aPickedPictureIsCroppedAndBecomesTheIcon() throws Exception {
        CarPlayHostActivity activity = Robolectric.buildActivity(CarPlayHostActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        Uri picked = Uri.parse("content://media/external/images/1");
        activity.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getData());

        Bitmap icon = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), ImageCropActivity.ICON_FILE))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        BitmapDrawable shown = (BitmapDrawable) activity.iconImage.getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
    }

    @Test
    public void pictureControlsOpenThePicturePanel() {
        CarPlayHostActivity activity = Robolectric.buildActivity(CarPlayHostActivity.class,
                new Intent().putExtra("picture_controls", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.picturePanel);
        assertSame(activity.contentFrame, activity.picturePanel.getParent());
    }

    @Test
    public void closingTheScreenUnbindsAndGivesUpTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowVpnService.setPrepareResult(null);
        ActivityController<CarPlayHostActivity> controller = Robolectric.buildActivity(CarPlayHostActivity.class).setup();
        CarPlayHostActivity activity = controller.get();
        assertSame(activity, DiPlayState.hostActivity);
        assertSame(activity, CarPlaySession.hostActivity);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        assertNull(DiPlayState.hostActivity);
        assertNull(CarPlaySession.hostActivity);
    }

    @Test
    public void theCentreMapCardShowsWhileTheHomeScreenIsInFront() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("xcertplay_airplay", 0).edit().putBoolean("center_map_overlay", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.car.launcher";
        home.activityInfo.name = "com.car.launcher.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityController<CarPlayHostActivity> controller = Robolectric.buildActivity(CarPlayHostActivity.class).setup();
        try {
            // The driver goes to the head unit's home screen: this app is in the background now.
            controller.pause().stop();
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(),
                    android.os.Process.myPid(), null);
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(java.util.List.of(process));
            shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.car.launcher", System.currentTimeMillis() - 1000,
                    UsageEvents.Event.MOVE_TO_FOREGROUND);
            for (int i = 0; i < 60 && controller.get().cachedPortraitFlag == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Boolean.TRUE, controller.get().cachedPortraitFlag);
            assertNotNull(CenterMapCard.card);
        } finally {
            controller.destroy();
            CenterMapCard.hideCard();
        }
    }
}
