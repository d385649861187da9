package com.baidu.carlifevehicle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.carlifevehicle.connect.ConnectService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AoaConnectManager;
import unnamed.AppContext;
import unnamed.ConnectClient;
import unnamed.EngineEvents;
import unnamed.ErrorReporter;
import unnamed.HomeScreen;
import unnamed.Prefs;
import unnamed.SpatializerController;
import unnamed.ThemeModeManager;
import unnamed.TouchFragment;
import unnamed.VoiceController;

/** The Android side's tests' shared setup: the app's shared state reset, ConnectService bound, the screen started. */
public final class CarlifeTestSupport {
    private CarlifeTestSupport() {
    }

    /** Resets the app's context, stored settings, client, theme and voice controller, and selects the Android side. */
    public static Application resetSharedState() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        EngineEvents.currentMode = null;
        ReflectionHelpers.setField(Prefs.getInstance(), "prefs", null);
        ReflectionHelpers.setStaticField(ConnectClient.class, "instance", null);
        ThemeModeManager.instance = null;
        if (VoiceController.instance != null) {
            ErrorReporter.unregister(VoiceController.instance.handler);
            VoiceController.instance = null;
        }
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "android", null);
        return app;
    }

    /** Drops the spatializer, home and touch screen singletons. */
    public static void resetScreens() {
        SpatializerController.instance = null;
        HomeScreen.instance = null;
        TouchFragment.instance = null;
    }

    /** A created ConnectService that the screen's bind reaches. */
    public static ConnectService bindConnectService(Application app) {
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        // Bound per intent: the screen binds RecordService too.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ConnectService.class),
                new ComponentName(app, ConnectService.class), service.onBind(null));
        return service;
    }

    /** Starts the screen and runs the main looper. */
    public static ActivityController<CarlifeActivity> startScreen() {
        ActivityController<CarlifeActivity> controller = Robolectric.buildActivity(CarlifeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Ends the screen and the accessory scan it started. */
    public static void endScreen(ActivityController<CarlifeActivity> controller) {
        controller.destroy();
        AoaConnectManager.getInstance().stopThreads();
    }
}
