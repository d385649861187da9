/*
 * One Function1 that serves many settings controls, chosen by caseIndex. Saving cases unbox the
 * argument as a Boolean or Integer, store it with apply(), which updates the in-memory preferences
 * at once and writes to disk later, and then may notify AirplaySettings.listener, refresh the
 * activity's UI or reapply the cluster layout; they return Unit.INSTANCE. Label cases format an
 * Integer into a display String and store nothing. A null argument, or one of the wrong boxed
 * type, throws on the cast or unboxing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SettingsCallback2 implements Function1 {
    /**
     * Fixed per instance; picks the branch of invoke.
     */
    public final int caseIndex;
    public final DiPlayActivity activity;

    public SettingsCallback2(int caseIndex, DiPlayActivity activity) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        DiPlayActivity diPlayActivity = this.activity;
        switch (n) {
            // Every index not listed below, such as 29 or a negative number, lands here and saves
            // the auto-hide flag.
            default: {
                boolean bl = (Boolean)object;
                SettingsStore store = AirplaySettings.STORE;
                HashUtil.putBoolean(diPlayActivity, "xcertplay_airplay", Context.MODE_PRIVATE, "center_map_auto_hide", bl);
                return Unit.INSTANCE;
            }
            case 28: {
                boolean bl = (Boolean)object;
                SettingsStore store = AirplaySettings.STORE;
                // Unlike case 27, the follow-dashboard and auto-hide flags are saved without a UI
                // refresh.
                HashUtil.putBoolean(diPlayActivity, "xcertplay_airplay", Context.MODE_PRIVATE, "center_map_follows_dashboard", bl);
                return Unit.INSTANCE;
            }
            case 27: {
                boolean bl = (Boolean)object;
                SettingsStore store = AirplaySettings.STORE;
                HashUtil.putBoolean(diPlayActivity, "xcertplay_airplay", Context.MODE_PRIVATE, "center_map_overlay", bl);
                // The permission check runs only when enabling; turning the overlay off just saves
                // and refreshes.
                if (bl) {
                    Handler handler = MainThread.HANDLER;
                    // The overlay needs the draw-over-other-apps permission
                    if (!Settings.canDrawOverlays(diPlayActivity)) {
                        diPlayActivity.requestOverlayPermission();
                    }
                }
                // The UI is refreshed whether the flag went on or off, and whether or not
                // permission was requested.
                diPlayActivity.refreshUi();
                return Unit.INSTANCE;
            }
            case 26: {
                boolean bl = (Boolean)object;
                SettingsStore store = AirplaySettings.STORE;
                // Storage and any notification are left to AirplaySettings; this case only
                // refreshes the UI afterwards.
                AirplaySettings.setClusterFeatureEnabled(diPlayActivity, bl);
                diPlayActivity.refreshUi();
                return Unit.INSTANCE;
            }
            case 25: {
                boolean bl = (Boolean)object;
                List outputs = BydOutputs.ENTRIES;
                // Kept in the diplay_byd_outputs file rather than xcertplay_airplay. Enabling
                // pauses the stream at once; disabling only clears the flag, and nothing here
                // resumes it.
                HashUtil.putBoolean(diPlayActivity, "diplay_byd_outputs", Context.MODE_PRIVATE, "cluster_stream_pause", bl);
                if (bl) {
                    diPlayActivity.pauseClusterStream();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_card_opacity_percent", MathUtils.clamp(value, 20, 100)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Object[] objectArray = new Object[]{(Integer)object};
                // Label only; produces the same text as case 3 and stores nothing.
                return diPlayActivity.getString(R.string.turn_card_overlay_opacity_option, objectArray);
            }
            case 22: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_up);
                // Marker labels differ only in the number passed to describeMarkerPosition and the
                // direction strings: 25 here, 80 in case 21, 45 in cases 17 and 12, 40 in case 8
                // and 50 in cases 15, 10 and 6, with marker_up/marker_down or
                // marker_left/marker_right.
                return diPlayActivity.describeMarkerPosition(value, 25, string, HashUtil.getStringWith(R.string.marker_down, diPlayActivity, string));
            }
            case 21: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_left);
                return diPlayActivity.describeMarkerPosition(value, 80, string, HashUtil.getStringWith(R.string.marker_right, diPlayActivity, string));
            }
            case 20: {
                Object[] objectArray = new Object[]{(Integer)object};
                // Label only; same text as case 1.
                return diPlayActivity.getString(R.string.turn_card_overlay_size_option, objectArray);
            }
            case 19: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_card_theme", MathUtils.clamp(value, 0, 2)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                SharedPreferences.Editor editor = diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
                List values = SpeedometerSteps.horizontal;
                // The value is snapped to the vertical percent steps before storing. Unlike
                // the opacity and size cases, no listener is told.
                editor.putInt("cluster_small_window_marker_y_percent", SpeedometerSteps.coerce(value, SpeedometerSteps.vertical)).apply();
                return Unit.INSTANCE;
            }
            case 17: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_up);
                return diPlayActivity.describeMarkerPosition(value, 45, string, HashUtil.getStringWith(R.string.marker_down, diPlayActivity, string));
            }
            case 16: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                SharedPreferences.Editor editor = diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
                List values = SpeedometerSteps.horizontal;
                // The same as the Y marker, snapped to the horizontal percent steps, with no listener
                // call.
                editor.putInt("cluster_small_window_marker_x_percent", SpeedometerSteps.coerce(value, SpeedometerSteps.horizontal)).apply();
                return Unit.INSTANCE;
            }
            case 15: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_left);
                return diPlayActivity.describeMarkerPosition(value, 50, string, HashUtil.getStringWith(R.string.marker_right, diPlayActivity, string));
            }
            case 14: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_mode", MathUtils.clamp(value, 0, 2)).apply();
                diPlayActivity.refreshUi();
                diPlayActivity.applyClusterLayout();
                return Unit.INSTANCE;
            }
            case 13: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                // Cases 7, 9, 11 and 13 pass the value to AirplaySettings setters with no range
                // applied here.
                AirplaySettings.setSecondaryMarkerY(diPlayActivity, value);
                return Unit.INSTANCE;
            }
            case 12: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_up);
                return diPlayActivity.describeMarkerPosition(value, 45, string, HashUtil.getStringWith(R.string.marker_down, diPlayActivity, string));
            }
            case 11: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                AirplaySettings.setSecondaryMarkerX(diPlayActivity, value);
                return Unit.INSTANCE;
            }
            case 10: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_left);
                return diPlayActivity.describeMarkerPosition(value, 50, string, HashUtil.getStringWith(R.string.marker_right, diPlayActivity, string));
            }
            case 9: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                AirplaySettings.setPrimaryMarkerY(diPlayActivity, value);
                return Unit.INSTANCE;
            }
            case 8: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_up);
                return diPlayActivity.describeMarkerPosition(value, 40, string, HashUtil.getStringWith(R.string.marker_down, diPlayActivity, string));
            }
            case 7: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                AirplaySettings.setPrimaryMarkerX(diPlayActivity, value);
                return Unit.INSTANCE;
            }
            case 6: {
                int value = (Integer)object;
                String string = diPlayActivity.getString(R.string.marker_left);
                return diPlayActivity.describeMarkerPosition(value, 50, string, HashUtil.getStringWith(R.string.marker_right, diPlayActivity, string));
            }
            case 5: {
                boolean bl = (Boolean)object;
                SettingsStore store = AirplaySettings.STORE;
                SharedPreferences.Editor editor = diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putBoolean("platform21_cluster_enabled", bl);
                // Enabling also turns cluster_map_enabled on and adb_cluster_activity_enabled off
                // in the same edit, so the three keys land together; disabling changes only
                // platform21_cluster_enabled.
                if (bl) {
                    editor.putBoolean("cluster_map_enabled", true).putBoolean("adb_cluster_activity_enabled", false);
                }
                editor.apply();
                WeakReference current = DiPlayState.foregroundActivity;
                // Runs after apply(), whose in-memory update is already visible to readers of the
                // same preferences, then the UI is refreshed.
                DiPlayState.reset();
                diPlayActivity.refreshUi();
                return Unit.INSTANCE;
            }
            case 4: {
                int value = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_turn_card_opacity_percent", MathUtils.clamp(value, 20, 100)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Label only; same text as case 23.
                Object[] objectArray = new Object[]{(Integer)object};
                return diPlayActivity.getString(R.string.turn_card_overlay_opacity_option, objectArray);
            }
            case 2: {
                int n2 = (Integer)object;
                SettingsStore store = AirplaySettings.STORE;
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_turn_card_overlay_size_percent", SpeedometerSteps.coerce(n2, SpeedometerSteps.sizes)).apply();
                SettingsListener listener = AirplaySettings.listener;
                // The listener is optional; with none registered the value is still stored.
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object[] objectArray = new Object[]{(Integer)object};
                return diPlayActivity.getString(R.string.turn_card_overlay_size_option, objectArray);
            }
            // Case 0 has no body, so it leaves the switch and runs the code below.
            case 0: 
        }
        boolean bl = (Boolean)object;
        // Saved to its own diplay_cluster_layout file under automatic, then the UI is refreshed
        // and the cluster layout reapplied as in case 14.
        diPlayActivity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).edit().putBoolean("automatic", bl).apply();
        diPlayActivity.refreshUi();
        diPlayActivity.applyClusterLayout();
        return Unit.INSTANCE;
    }
}
