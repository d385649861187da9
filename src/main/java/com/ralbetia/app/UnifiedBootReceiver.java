/*
 * On the boot-completed and quickboot power-on broadcasts, reads the stored mode through
 * EngineEvents.callModeProvider. It starts UnifiedMainActivity with that mode as "boot_mode" only
 * when the settings for that mode allow a boot launch. Any other broadcast, and any mode other
 * than "apple" or "android", leads to no launch.
 */
package com.ralbetia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Log;

import unnamed.AppPrefs;
import unnamed.EngineEvents;

public final class UnifiedBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && !"android.intent.action.QUICKBOOT_POWERON".equals(intent.getAction())) return;
        BaseBundle mode = EngineEvents.callModeProvider(context, "read", null, null);
        // A null result counts as no mode, so nothing is launched.
        String current = mode == null ? "" : mode.getString("mode", "");
        boolean directLaunch = false;
        if ("apple".equals(current)) {
            directLaunch = AppPrefs.isBootLaunchEnabled(context);
        } else if ("android".equals(current)) {
            SharedPreferences prefs = context.getSharedPreferences("Carlife", Context.MODE_PRIVATE);
            boolean followsBroadcast = prefs.getBoolean("user_boot_launch_broadcast", true);
            String followedPackage = prefs.getString("user_boot_launch_follow_pkg", "");
            // The Android engine needs its enabled flag plus either broadcast following (true by
            // default) or a non-empty followed package. Example: enabled true, broadcast false,
            // package "" gives no launch.
            directLaunch = prefs.getBoolean("user_boot_launch_enabled", false)
                    && (followsBroadcast || !followedPackage.isEmpty());
        }
        if (!directLaunch) return;
        try {
            // NEW_TASK is required when starting an activity from a receiver context. SINGLE_TOP
            // and REORDER_TO_FRONT reuse an existing instance instead of stacking a new one.
            context.startActivity(new Intent(context, UnifiedMainActivity.class)
                    .putExtra("boot_mode", current)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } catch (RuntimeException error) {
            // A refused launch is only logged, so the receiver still returns normally.
            Log.w("RalbeTia", "Head unit blocked boot launch", error);
        }
    }
}
