/*
 * Maps debug actions to work. KEY_CONFIG passes the "data" extra to
 * HardKeySettingUtil.importConfig and logs the counts it returns. The three theme actions each
 * pick a mode, which is sent to ThemeModeManager with the "debug" tag. Unknown or null actions
 * return without effect, and exceptions are logged instead of thrown.
 */
package com.baidu.carlifevehicle.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLog;
import unnamed.HardKeySettingUtil;
import unnamed.Logger;
import unnamed.EngineEvents;
import unnamed.ThemeModeManager;

/**
 * Debug broadcast entry for key configuration import and theme switching.
 * KEY_CONFIG imports the key configuration passed in the "data" extra.
 * Theme actions:
 *   THEME_DAY    -> mode=0 (day)
 *   THEME_NIGHT  -> mode=1 (night)
 *   THEME_TOGGLE -> switch by current state
 */
public class DebugBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!EngineEvents.isSupported(context, "android") || intent == null) {
            return;
        }
        try {
            String action = intent.getAction();
            if (action == null) return;
            if ("com.baidu.carlifevehicle.broadcast.KEY_CONFIG".equals(action)) {
                String data = intent.getStringExtra("data");
                // importConfig returns an array whose first two entries are logged as the imported
                // and skipped counts.
                int[] importResult = HardKeySettingUtil.importConfig(data);
                AppLog.error("DebugBroadcastReceiver", "[HARDKEY] broadcast import ok="
                        + importResult[0] + " skipped=" + importResult[1]);
                return;
            }
            int targetMode;
            if ("com.baidu.carlifevehicle.broadcast.THEME_DAY".equals(action)) {
                targetMode = 0;
            } else if ("com.baidu.carlifevehicle.broadcast.THEME_NIGHT".equals(action)) {
                targetMode = 1;
            } else if ("com.baidu.carlifevehicle.broadcast.THEME_TOGGLE".equals(action)) {
                // Switch based on the current theme mode
                targetMode = ThemeModeManager.getInstance().getCurrentThemeMode() == 1 ? 0 : 1;
            } else {
                return;
            }
            // sendThemeMode reports whether the change was queued, and the result is only logged.
            boolean queued = ThemeModeManager.getInstance().sendThemeMode(targetMode, "debug");
            AppLog.traceError("DebugBroadcastReceiver", "[THEME] broadcast " + action
                    + " -> mode=" + targetMode + " (" + (targetMode == 1 ? "night" : "day") + ") queued=" + queued);
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("[THEME] broadcast handle fail: "), "DebugBroadcastReceiver");
        }
    }
}
