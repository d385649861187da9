/*
 * Engine service for the "android" engine. stopInternal runs a fixed series of ConfirmListener
 * steps that all share one AtomicBoolean, adds two more when CarlifeActivity.j0 is true, then
 * hands that value, the flag and the callback to a HostTask on a new thread. stopInternal
 * therefore returns before the stop has finished. prepareStop sets up the shared AppContext and
 * related singletons, once per process.
 */
package com.ralbetia.app;

import android.content.Context;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.carlifevehicle.CarlifeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppContext;
import unnamed.BigIntHelper;
import unnamed.VehicleDisplayHelper;
import unnamed.ConfirmListener;
import unnamed.DeviceAudioManager;
import unnamed.EngineCallback;
import unnamed.EngineService;
import unnamed.FloatWindowManager;
import unnamed.HostTask;
import unnamed.LogExporter;
import unnamed.ObjectEquality;
import unnamed.Prefs;

public final class AndroidRuntimeService extends EngineService {
    @Override
    public final void stopInternal(EngineCallback callback) {
        // Starts true. The same flag goes to every runStep call and to HostTask, so they share
        // one result.
        AtomicBoolean clean = new AtomicBoolean(true);
        BigIntHelper.runStep(new ConfirmListener(2), clean);
        BigIntHelper.runStep(new ConfirmListener(4), clean);
        // Read once into a local so the same value decides both the extra steps and what HostTask
        // receives, even if the field changes in between.
        boolean carlifeRunning = CarlifeActivity.j0;
        if (carlifeRunning) {
            BigIntHelper.runStep(new ConfirmListener(5), clean);
            BigIntHelper.runStep(new ConfirmListener(6), clean);
        }
        // The callback goes to HostTask, so completion is reported from the "CarLife-module-stop"
        // thread and not from this call.
        new Thread(new HostTask(carlifeRunning, clean, this, callback), "CarLife-module-stop").start();
    }

    @Override
    public final void prepareStop() {
        Context applicationContext = getApplicationContext();
        // One-time initialisation of the shared CarLife context
        synchronized (AppContext.class) {
            if (!AppContext.initialized) {
                AppContext.initialized = true;
                // Keeps the application context, not a component context, so the stored reference
                // is not tied to one activity or service.
                AppContext.context = applicationContext.getApplicationContext();
                // StrictMode thread policies apply per thread, so this relaxes checks only on the
                // thread that runs prepareStop.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                DeviceAudioManager.DEFAULT.init();
                VehicleDisplayHelper.getInstance();
                DisplayMetrics displayMetrics = AppContext.context.getResources().getDisplayMetrics();
                // When metrics are missing, VehicleDisplayHelper keeps whatever screen size it
                // already holds.
                if (displayMetrics != null) {
                    VehicleDisplayHelper.screenHeight = displayMetrics.heightPixels;
                    VehicleDisplayHelper.screenWidth = displayMetrics.widthPixels;
                }
                Prefs.getInstance().init(AppContext.context);
                ObjectEquality.init(AppContext.context);
                if (FloatWindowManager.isEnabled()) {
                    FloatWindowManager.getInstance().show();
                }
                // Any failure in log capture is logged and swallowed, so prepareStop still returns
                // normally.
                try {
                    LogExporter.getInstance().startCapture(AppContext.context);
                } catch (Throwable error) {
                    Log.e("CarLifeApplication", "LogExporter start fail: " + error.getMessage());
                }
            }
        }
    }

    @Override
    public final String getEngineName() {
        return "android";
    }
}
