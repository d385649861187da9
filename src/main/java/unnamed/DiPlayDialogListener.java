/*
 * One click listener serves several settings screens. The mode given at construction picks which
 * action runs, and the untyped slots first, second and third are cast to whatever that mode needs.
 * Modes 0 and 6 act on a dialog that is already open: mode 0 saves a typed name, and mode 6
 * confirms usage access. Modes 1 to 5 open pickers or dialogs, and their own listeners receive the
 * passed text view. If a slot does not match its mode, the click fails with ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiPlayDialogListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 each have a case, and any other value hides the
     * keyboard.
     */
    public final int mode;
    /**
     * Slot contents depend on mode. For example, mode 0 expects EditText, Dialog and
     * SettingChoiceHandler in that order, and mode 4 expects ValueHolder, DiPlayActivity and
     * BaselineTextView.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DiPlayDialogListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                EditText input = (EditText) first;
                Dialog dialog = (Dialog) second;
                SettingChoiceHandler handler = (SettingChoiceHandler) third;
                Editable text = input.getText();
                // A null Editable becomes an empty string, and the text is trimmed, so "  Car " is
                // stored as "Car".
                String name = (text == null ? "" : input.getText().toString()).trim();
                // The dialog is closed before the value is stored, whichever handler mode follows.
                dialog.dismiss();
                // Handler mode 0 writes the name into preferences under CONFIG_WIFI_DIRECT_NAME.
                // Every other handler mode stores it through ListUtils.saveName.
                switch (handler.mode) {
                    case 0:
                        SettingMainFragment settingMainFragment = handler.fragment;
                        try {
                            Prefs.instance().putString("CONFIG_WIFI_DIRECT_NAME", name != null ? name : "");
                        } catch (Exception e) {
                            // A failed write is only logged; the refresh and toast below still
                            // run.
                            Logger.logError(e, new StringBuilder("setCarName error: "), "DirectConfig");
                        }
                        settingMainFragment.refreshDirectConfig();
                        // The toast tells the user the value is saved and applies after
                        // reconnecting.
                        SettingMainFragment.showToast("已保存，重连生效");
                        return;
                    default:
                        SettingMainFragment settingMainFragment2 = handler.fragment;
                        ListUtils.saveName(name);
                        settingMainFragment2.refreshDirectConfig();
                        SettingMainFragment.showToast("已保存，重连生效");
                        return;
                }
            }
            case 1: {
                DiPlayActivity activity = (DiPlayActivity) first;
                BaselineTextView value = (BaselineTextView) second;
                SettingsCallback onChange = (SettingsCallback) third;
                ClosedIntRange range = AppPrefs.range;
                int current = AppPrefs.readChannel(activity);
                // The picker starts at the stored channel. DispatchFunction3 is given the
                // activity, that channel, the text view and the callback, with tag 3.
                activity.showChannelPicker(activity.getString(R.string.contrib_audio_home_nav_channel_label), current, true, new DispatchFunction3(activity, current, value, onChange, 3));
                return;
            }
            case 2: {
                DiPlayActivity activity = (DiPlayActivity) first;
                String title = (String) second;
                BaselineTextView value = (BaselineTextView) third;
                LinearLayout layout = activity.createVerticalLayout();
                layout.setPadding(activity.dp(24), activity.dp(8), activity.dp(24), activity.dp(8));
                EditText input = new EditText(AppUtilsKt.createThemedContext(activity));
                input.setSingleLine();
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a numeric keyboard.
                input.setInputType(2);
                ClosedIntRange range = AppPrefs.range;
                // The field is prefilled with field a of the current threshold setting.
                input.setText(String.valueOf(AppPrefs.getThresholdRange(activity).a));
                layout.addView(input);
                layout.addView(DiPlayActivity.createText(activity, activity.getString(R.string.ambient_light_threshold_hint), 14, activity.palette.secondaryText, 24));
                // All three buttons get null listeners here, so their behaviour has to come from
                // the show listener set next.
                AlertDialog dialog = AppUtilsKt.createAlertDialogBuilder(activity).setTitle(title).setView(layout).setPositiveButton(activity.getString(R.string.save), null).setNegativeButton(activity.getString(R.string.cancel), null).setNeutralButton(activity.getString(R.string.ambient_light_reset_defaults), null).create();
                dialog.setOnShowListener(new DialogShowListener(value, dialog, input, activity, title));
                DiPlayActivity.applyDialog(dialog, layout);
                return;
            }
            case 3: {
                DiPlayActivity activity = (DiPlayActivity) first;
                BaselineTextView value = (BaselineTextView) second;
                SettingsPageBuilder pw = (SettingsPageBuilder) third;
                List supported = ListUtils.supportedChannels(0);
                // The option list joins ChannelLists.FILTER, ChannelLists.BASE and the supported
                // channels in two plus steps. The casts assume plus returns an ArrayList.
                ArrayList channels5g = (ArrayList) CollectionUtils.plus(ChannelLists.BASE, supported);
                ArrayList channels370 = (ArrayList) CollectionUtils.plus(ChannelLists.FILTER, channels5g);
                ClosedIntRange range = AppPrefs.range;
                int currentChannel = AppPrefs.readWifiChannel(activity);
                // The pending choice starts at the stored channel. The item listener can change
                // it, and the save listener reads it.
                final MutableInt selected = new MutableInt();
                selected.value = currentChannel;
                AlertDialog.Builder title = AppUtilsKt.createAlertDialogBuilder(activity).setTitle(R.string.wifi_direct_channel_title);
                // Labels are built in list order, so a dialog index maps straight back to the
                // channel at the same index in channels370.
                ArrayList labels = new ArrayList(CollectionSizes.sizeOrDefault(channels370));
                Iterator iterator = channels370.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int channel = ((Number) item).intValue();
                    labels.add(activity.channelLabel(channel));
                }
                // indexOf returns -1 when the stored channel is not in the list, which leaves no
                // item checked. The save listener also receives the original channel.
                title.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), channels370.indexOf(Integer.valueOf(currentChannel)), new SecurityChoiceListener(selected, 3, channels370)).setPositiveButton(R.string.save, new PreferredChannelClickListener(selected, currentChannel, activity, value, pw)).setNegativeButton(R.string.cancel, null).show();
                return;
            }
            case 4: {
                ValueHolder selected = (ValueHolder) first;
                DiPlayActivity activity = (DiPlayActivity) second;
                BaselineTextView value = (BaselineTextView) third;
                // There is one flag per palette value from 1 to 31. checked[i] tells whether value
                // i+1 is in the current palette, so checked[0] stands for 1.
                final boolean[] checked = new boolean[31];
                for (int index = 0; index < 31; index++) {
                    checked[index] = ((AmbientConfig) selected.value).palette.contains(index + 1);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.settings_ambient_palette));
                // The labels "1" to "31" line up position by position with the flag array.
                IntProgression palette = new ClosedIntRange(1, 31, 1);
                ArrayList labels = new ArrayList(CollectionSizes.sizeOrDefault(palette));
                Iterator<Integer> iterator = palette.iterator();
                while (iterator.hasNext()) {
                    String label = String.valueOf(iterator.next().intValue());
                    labels.add(label);
                }
                // The same checked array is handed to the dialog, its item listener and the show
                // listener, so all three work on one set of flags. The buttons again get null
                // listeners.
                AlertDialog create = builder.setMultiChoiceItems((CharSequence[]) labels.toArray(new String[0]), checked, new MultiChoiceListener(checked)).setNeutralButton(activity.getString(R.string.settings_ambient_select_all), null).setPositiveButton(activity.getString(R.string.save), null).setNegativeButton(activity.getString(R.string.cancel), null).create();
                create.setOnShowListener(new DialogShowListener(value, selected, create, activity, checked));
                create.show();
                return;
            }
            case 5: {
                DiPlayActivity activity = (DiPlayActivity) first;
                BaselineTextView view = (BaselineTextView) second;
                SettingsPageBuilder pw = (SettingsPageBuilder) third;
                ClosedIntRange range = AppPrefs.range;
                int currentChannel = AppPrefs.readMediaChannel(activity);
                // This is the same picker flow as mode 1 but for the media channel, with flag
                // false and tag 2 for DispatchFunction3.
                activity.showChannelPicker(activity.getString(R.string.contrib_audio_home_media_channel_label), currentChannel, false, new DispatchFunction3(activity, currentChannel, view, pw, 2));
                return;
            }
            case 6: {
                DiPlayActivity activity = (DiPlayActivity) first;
                AlertDialog dialog = (AlertDialog) second;
                TextView statusView = (TextView) third;
                AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
                // checkOpNoThrow returns 0, AppOpsManager.MODE_ALLOWED, once usage access is
                // granted. Only then is the automatic map turned on.
                if (appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), activity.getPackageName()) == 0) {
                    ClosedIntRange range = AppPrefs.range;
                    AppPrefs.setAutomaticMap(activity, true);
                    // The flag is also written to the diplay_cluster_layout preferences file, in
                    // addition to AppPrefs.setAutomaticMap.
                    activity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).edit().putBoolean("automatic", true).apply();
                    dialog.dismiss();
                    activity.refreshUi();
                    activity.showMessage(activity.getString(R.string.automatic_map_enabled_open_the_cluster_map_card_or_select));
                    activity.finishSetup();
                    return;
                }
                // Without access the dialog stays open and only its status text changes, so the
                // user can press again after granting it.
                statusView.setText(activity.getString(R.string.still_waiting_for_usage_access_check_that_the_command_ran));
                return;
            }
            default:
                // Any mode outside 0 to 6 ends here, with the slots cast to two EditTexts and the
                // activity.
                DiPlayActivity.hideKeyboard((EditText) first, (EditText) second, (DiPlayActivity) third);
                return;
        }
    }
}
