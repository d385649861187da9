/*
 * Starts the app from two triggers: the app's own DO_BOOT_LAUNCH alarm, and the system
 * BOOT_COMPLETED or QUICKBOOT_POWERON broadcasts. Each trigger is skipped when ObjectEquality
 * reports that a boot launch was already handled for that source.
 */
package com.baidu.carlifevehicle.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;
import unnamed.EngineEvents;
import unnamed.ObjectEquality;

/**
 * Launches the app after boot or when the scheduled boot launch alarm fires.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!EngineEvents.isSupported(context, "android")) {
            return;
        }
        try {
            String action = intent.getAction();
            // Two entry points: alarm self-wake (DO_BOOT_LAUNCH) and system boot broadcasts (BOOT_COMPLETED/QUICKBOOT)
            if ("com.baidu.carlifevehicle.broadcast.DO_BOOT_LAUNCH".equals(action)) {
                // The alarm path checks the "alarm" source and calls launchApp, while the boot
                // path checks "broadcast" and passes the action name to launchAppFrom.
                if (ObjectEquality.isBootLaunchHandled("alarm")) {
                    return;
                }
                ObjectEquality.launchApp(context, "alarm");
            } else if (("android.intent.action.BOOT_COMPLETED".equals(action)
                    || "android.intent.action.QUICKBOOT_POWERON".equals(action))
                    && !ObjectEquality.isBootLaunchHandled("broadcast")) {
                ObjectEquality.launchAppFrom(context, "broadcast(" + action + ")");
            }
        } catch (Throwable e) {
            // Any Throwable, errors included, is logged here, so a launch failure does not escape
            // the receiver.
            Logger.logThrowable(e, new StringBuilder("[BOOT] onReceive err: "), "BootReceiver");
        }
    }
}
