/*
 * Implements the settings screen callbacks for DiPlayActivity as a single function, with selector
 * choosing one of thirty branches (0 to 28 plus a default). Most branches take a Boolean or
 * Integer, store it in a SharedPreferences file, and then ask the activity or a helper to reload.
 * Branches 19, 23, 27 and the default instead take a LinearLayout and add rows to it. Branches 22
 * and 28 return a String. Branch 18 switches between wired and wireless connection using the
 * activity's connection fields and lock. Every other path returns Unit, except branch 27, which
 * returns null for an unknown enum ordinal.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SettingsCallback implements OneArgFunction {
   /**
    * Fixed at construction; it also decides the type p1 must have: Boolean for toggles, Integer
    * for cases 14 to 18, 21, 22 and 28, and LinearLayout for the row builders. A wrong type throws
    * ClassCastException, and a null Boolean or Integer throws on unboxing.
    */
   public final int selector;
   public final DiPlayActivity activity;

   public SettingsCallback(int selector, DiPlayActivity activity) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object a(Object p1) {
      int sel = this.selector;
      boolean value;
      DiPlayActivity activity;
      LinearLayout layout;
      switch (sel) {
         case 0:
            activity = this.activity;
            value = (Boolean) p1;
            // apply() changes the in-memory preferences immediately and writes to disk in the
            // background, so a read of this file right after the call already sees the new value.
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("main_buffered_audio", value).apply();
            // Cases 0 to 9 follow the same pattern: one Boolean under its own key in
            // "xcertplay_airplay", then applyAirPlaySettings.
            activity.applyAirPlaySettings();
            break;
         case 1:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("speech_without_8_16_khz", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 2:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("car_bluetooth_audio", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 3:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("hevc_enabled", value).apply();
            activity.applyAirPlaySettings();
            // hevc_enabled is the only AirPlay toggle here that also refreshes the UI.
            activity.refreshUi();
            break;
         case 4:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("mtk_decoder_tuning", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 5:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("smooth_video", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 6:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("direct_video_output", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 7:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("low_latency_decoder", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 8:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("call_echo_cancellation", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 9:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("call_voice_filter", value).apply();
            activity.applyAirPlaySettings();
            break;
         case 10: {
            activity = this.activity;
            value = (Boolean) p1;
            // This flag goes to the "diplay_byd_outputs" file rather than the AirPlay one.
            HashUtil.putBoolean(activity, "diplay_byd_outputs", Context.MODE_PRIVATE, "phone_audio_route_experimental", value);
            // reload comes before the tracker read, so the task below works on the controller as
            // it stands after the new flag takes effect.
            VoipCallWatcher.INSTANCE.reload(activity);
            PhoneAudioController session = VoipCallWatcher.tracker;
            // With no active controller, nothing is queued; the stored flag is the only effect.
            if (session != null) {
               PhoneAudioStateTask task = new PhoneAudioStateTask(session, 0);
               // getValue() fetches the shared executor, and execute runs the PhoneAudioStateTask
               // wrapped in TaskRunner on that executor rather than on the caller's thread.
               Object executor = VoipCallWatcher.callbackExecutor.getValue();
               ((ScheduledExecutorService) executor).execute(new TaskRunner(task, 16));
            }
            break;
         }
         case 11: {
            activity = this.activity;
            value = (Boolean) p1;
            HashUtil.putBoolean(activity, "diplay_byd_outputs", Context.MODE_PRIVATE, "phone_audio_route_apps_experimental", value);
            VoipCallWatcher.INSTANCE.reload(activity);
            PhoneAudioController session = VoipCallWatcher.tracker;
            if (session != null) {
               PhoneAudioStateTask task = new PhoneAudioStateTask(session, 0);
               Object executor = VoipCallWatcher.callbackExecutor.getValue();
               ((ScheduledExecutorService) executor).execute(new TaskRunner(task, 16));
            }
            // Only switching on, with the accessibility service not running, starts a separate
            // named thread for ActivityTask 11; switching off stops after the refresh above.
            if (value) {
               if (!AccessibilityWheelHelper.isServiceRunning()) {
                  new Thread(new ActivityTask(11, activity), "diplay-phone-audio-enable").start();
               }
            }
            break;
         }
         case 12:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("cluster_speedometer_enabled", value).apply();
            activity.refreshUi();
            break;
         case 13:
            activity = this.activity;
            Boolean visible = (Boolean) p1;
            // On the main thread, updateState runs at once; from any other thread it is posted to
            // the activity's handler so it still runs on the main looper.
            if (ObjectEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
               activity.updateState();
            } else {
               activity.handler.post(new ActivityTask(2, activity));
            }
            break;
         case 14:
            activity = this.activity;
            int x = (Integer) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putInt("cluster_speedometer_x", SpeedometerLimits.clamp(x, SpeedometerLimits.X)).apply();
            break;
         case 15:
            activity = this.activity;
            int y = (Integer) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putInt("cluster_speedometer_y", SpeedometerLimits.clamp(y, SpeedometerLimits.Y)).apply();
            break;
         case 16:
            activity = this.activity;
            int size = (Integer) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putInt("cluster_speedometer_size", SpeedometerLimits.clamp(size, SpeedometerLimits.SIZE)).apply();
            break;
         case 17:
            activity = this.activity;
            int opacity = (Integer) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putInt("cluster_speedometer_opacity", SpeedometerLimits.clamp(opacity, SpeedometerLimits.OPACITY)).apply();
            break;
         case 18:
            activity = this.activity;
            // Only 1 selects wireless; 0, 2 or any other value takes the wired path below.
            value = (Integer) p1 == 1;
            // A destroyed activity is left untouched.
            if (!activity.destroyed) {
               synchronized (activity.connectionLock) {
                  // Every switch, including the one that ends at the pairing dialog, bumps
                  // connectionGeneration under connectionLock and clears connecting and connected.
                  activity.connectionGeneration++;
               }
               activity.connecting = false;
               activity.connected = false;
               // The wired path stops streaming, records wireless as false under the lock, clears
               // device, session and pending request, and goes IDLE before it may auto-start.
               if (!value) {
                  activity.setStreamingActive(false);
                  synchronized (activity.connectionLock) {
                     ConnectionModes.saveWireless(activity, false);
                  }
                  activity.currentDevice = null;
                  activity.currentSession = null;
                  activity.connectionState = ConnectionState.IDLE;
                  activity.pendingRequest = null;
                  activity.refreshUi();
                  // remembers the auto-connect flag before starting
                  if (activity.autoConnect = activity.isAutoConnectEnabled()) {
                     activity.startSession(false);
                  }
               } else if (PairingStore.INSTANCE.loadPairedDevice(activity) == null) {
                  activity.showPairingDialog(true);
               } else {
                  // The wireless path saves true and calls resetConnection, but unlike the wired
                  // path it does not update autoConnect.
                  synchronized (activity.connectionLock) {
                     ConnectionModes.saveWireless(activity, true);
                  }
                  activity.currentDevice = null;
                  activity.currentSession = null;
                  activity.connectionState = ConnectionState.IDLE;
                  activity.resetConnection();
                  activity.refreshUi();
                  if (activity.isAutoConnectEnabled()) {
                     activity.startSession(true);
                  }
               }
            }
            break;
         case 19: {
            activity = this.activity;
            layout = (LinearLayout) p1;

            // 0 is shown as "disabled"; 2, 3 and 4 are finger counts.
            List fingers = Lists.listOf(new Integer[]{0, 2, 3, 4});
            String label = activity.getString(R.string.settings_gesture_fingers_label);

            ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(fingers));
            Iterator iterator = fingers.iterator();
            while (iterator.hasNext()) {
               int count = ((Number) iterator.next()).intValue();
               String disp;
               if (count == 0) {
                  disp = activity.getString(R.string.settings_gesture_disabled);
               } else {
                  disp = activity.getString(R.string.settings_gesture_fingers_option, Integer.valueOf(count));
               }
               labels.add(disp);
            }

            // A stored value missing from the list gives -1; for example, a stored 1 gives -1, and
            // the row then opens on index 0, "disabled".
            int index = fingers.indexOf(AppPrefs.getGestureFingers(activity));

            // 96 is the default-argument mask
            DiPlayActivity.addChoiceRow(activity, layout, label, labels, index < 0 ? 0 : index,
                  new ChoiceSelection(activity, fingers, 1), 96);

            String hint = activity.getString(R.string.settings_gesture_fingers_hint);
            TextView hintNote = DiPlayActivity.createText(activity, hint, 14, activity.palette.secondaryText, 24);
            hintNote.setPadding(0, activity.dp(10), 0, 0);

            // This call adds hintNote to the layout, and its returned string becomes the
            // right-hand-drive switch title.
            String driveTitle = HashUtil.addViewAndGetString(layout, hintNote, activity, R.string.right_hand_drive);

            String driveHint = activity.getString(R.string.place_carplay_s_controls_closer_to_the_driver);
            // The switch starts from "right_hand_drive", defaulting to false, and SettingsToggle 1
            // handles its changes.
            activity.addSwitchRow(layout, driveTitle, driveHint,
                  activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("right_hand_drive", false), true,
                  new SettingsToggle(1, activity));
            break;
         }
         case 20:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                  .putBoolean("cluster_music_enabled", value).apply();
            activity.refreshUi();
            break;
         case 21:
            activity = this.activity;
            int permanent = (Integer) p1;
            // 1 stores true, and any other Integer stores false.
            HashUtil.putBoolean(activity, "xcertplay_airplay", Context.MODE_PRIVATE, "cluster_music_permanent", permanent == 1);
            break;
         case 22:
            activity = this.activity;
            int nav = (Integer) p1;
            // Returns the formatted summary in place of Unit; for example, nav 3 inserts the
            // channel label and "3".
            return activity.getString(R.string.contrib_audio_home_choice_summary,
                  activity.getString(R.string.contrib_audio_home_nav_channel_label), String.valueOf(nav));
         case 23: {
            activity = this.activity;
            layout = (LinearLayout) p1;
            String title = activity.getString(R.string.settings_navigation_wheel_volume);
            String description = activity.getString(R.string.settings_navigation_wheel_volume_description);
            activity.addSwitchRow(layout, title, description,
                  activity.getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE).getBoolean("enabled", false), true,
                  new SettingsToggle(2, activity));
            // The preference is read again, so the warning and the two action rows are added only
            // when the wheel is enabled and the service is not running.
            if (activity.getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE).getBoolean("enabled", false)) {
               if (!AccessibilityWheelHelper.isServiceRunning()) {
                  String required = activity.getString(R.string.settings_navigation_wheel_service_required);
                  // Each HashUtil call adds the view built before it and returns the next label,
                  // which keeps the order: warning, open-settings row, then ADB row.
                  String openLabel = HashUtil.addViewAndGetString(layout,
                        DiPlayActivity.createText(activity, required, 14, activity.palette.warning, 24), activity,
                        R.string.wheel_keys_open_settings);
                  String adbLabel = HashUtil.addViewWithParamsAndGetString(layout,
                        activity.createActionRow(new DiPlayActionTask2(9, activity), openLabel, false),
                        activity.rowParams(10, 56), activity, R.string.wheel_keys_enable_adb);
                  layout.addView(activity.createActionRow(new DiPlayActionTask2(10, activity), adbLabel, false),
                        activity.rowParams(10, 56));
               }
            }
            break;
         }
         case 24:
            activity = this.activity;
            value = (Boolean) p1;
            // Cases 24 to 26 write to "diplay_wheel_map_zoom" and then reloadConfig; 26 alone
            // skips the UI refresh.
            activity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).edit().putBoolean("enabled", value).apply();
            AccessibilityWheelHelper.reloadConfig();
            activity.refreshUi();
            break;
         case 25:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).edit().putBoolean("joystick", value).apply();
            AccessibilityWheelHelper.reloadConfig();
            activity.refreshUi();
            break;
         case 26:
            activity = this.activity;
            value = (Boolean) p1;
            activity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).edit()
                  .putBoolean("joystick_auto_off", value).apply();
            AccessibilityWheelHelper.reloadConfig();
            break;
         case 27: {
            activity = this.activity;
            layout = (LinearLayout) p1;
            AmbientConfig config = AmbientSettingsSource.load(activity);
            String modeLabel;
            // A non-reactive config is always labelled static, whatever its colorMode; only
            // reactive configs map ordinals 0 to 4.
            if (!config.reactive) {
               modeLabel = activity.getString(R.string.settings_ambient_static);
            } else {
               switch (config.colorMode.ordinal()) {
                  case 0:
                     modeLabel = activity.getString(R.string.settings_ambient_energy);
                     break;
                  case 1:
                     modeLabel = activity.getString(R.string.settings_ambient_beat);
                     break;
                  case 2:
                     modeLabel = activity.getString(R.string.settings_ambient_tempo);
                     break;
                  case 3:
                     modeLabel = activity.getString(R.string.settings_ambient_bass);
                     break;
                  case 4:
                     modeLabel = activity.getString(R.string.settings_ambient_smart);
                     break;
                  default:
                     // An unknown ordinal returns null and adds no row; the speed switch below
                     // does the same.
                     ErrorReporter.unexpectedBranch();
                     return null;
               }
            }

            int speedRes;
            switch (config.speed.ordinal()) {
               case 0:
                  speedRes = R.string.settings_ambient_slow;
                  break;
               case 1:
                  speedRes = R.string.settings_ambient_standard;
                  break;
               case 2:
                  speedRes = R.string.settings_ambient_fast;
                  break;
               default:
                  ErrorReporter.unexpectedBranch();
                  return null;
            }
            String intensityLabel = activity.getString(speedRes);
            // The summary holds state, mode, speed, zone count and brightness; for example, the
            // front and rear zones show as 2.
            String desc =
               activity.getString(R.string.settings_ambient_configuration)
                  + " · "
                  + activity.getString(
                     R.string.settings_ambient_summary,
                     activity.getString(config.enabled ? R.string.settings_ambient_enabled : R.string.settings_ambient_disabled),
                     modeLabel, intensityLabel, Integer.valueOf(config.zones.size()), Integer.valueOf(config.brightness)
                  );
            // Tapping the row runs DiPlayActionTask 8.
            layout.addView(activity.createActionRow(new DiPlayActionTask(8, activity), desc, false), activity.rowParams(0, 60));
            break;
         }
         case 28:
            activity = this.activity;
            int resId = (Integer) p1;
            // Resolves any resource id passed in; an id with no string behind it makes getString
            // throw Resources.NotFoundException.
            return activity.getString(resId);
         default: {
            // Any selector outside 0 to 28 builds the location reporting switch and its note.
            activity = this.activity;
            layout = (LinearLayout) p1;
            String title = activity.getString(R.string.report_location_to_iphone);
            String summary = activity.getString(R.string.sends_precise_android_location_as_carplay_gps_data_when_th);
            // Changes to the switch go to an ActionHandler bound to the activity's
            // onLocationReportingChanged method, which takes a boolean.
            activity.addSwitchRow(layout, title, summary, AppPrefs.isLocationReportingEnabled(activity), true,
                  new ActionHandler(1, activity, DiPlayActivity.class, "onLocationReportingChanged",
                        "onLocationReportingChanged(Z)V", 0, 14));
            String reconnectNote = activity.getString(R.string.location_reporting_reconnects);
            layout.addView(DiPlayActivity.createText(activity, reconnectNote, 14, activity.palette.secondaryText, 24));
            return Unit.INSTANCE;
         }
      }

      // Every case that breaks ends here with Unit.
      return Unit.INSTANCE;
   }
}
