/*
 * Runs one of many actions against a DiPlayActivity, picked by the actionId fixed at construction;
 * invoke, b and provide all lead into the same switch. A few branches answer questions from
 * preferences or activity state, and the others change settings, open dialogs or start worker
 * threads. Branches that change screen state write the activity's public fields first
 * (currentScreen, promptDismissed, pendingVehicleSnapshot, activeDialog and others) and call
 * refreshUi afterwards, so the redraw sees the new values. The cluster safe area editor and the
 * default branch share the saved safe area: the editor starts from it and the default branch
 * deletes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.UsbAutoConfirmService;
import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DiPlayActionTask implements ValueProvider3, Function0 {
    /**
     * Selects the branch of provide; cases run from 0 to 28, and any other value, negatives
     * included, falls into the default branch that deletes the saved cluster safe area.
     */
    public final int actionId;
    public final DiPlayActivity activity;

    public DiPlayActionTask(int actionId, DiPlayActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /** The same as provide; the settings rows read their current value through it. */
    public final Object invoke() {
        return provide();
    }

    /**
     * Identical to invoke, so the object behaves the same whichever interface a caller holds it
     * through.
     */
    @Override
    public final Object b() {
        return provide();
    }

    /**
     * Cases 0 and 17 return a Boolean and cases 21 and 23 return what the AppPrefs query gives;
     * every other case returns Unit.INSTANCE, so callers must know which kind their actionId
     * yields before casting.
     */
    @Override
    public final Object provide() {
        // Never assigned; case 24 stores it as lastProbeOutcome after a successful save, clearing
        // any earlier outcome.
        VehicleProbeOutcome vehicleProbeOutcome = null;
        // Starting answer for the Boolean branches; cases 0, 17 and 24 can only lower it to false.
        boolean result = true;
        switch (this.actionId) {
            case 0:
                DiPlayActivity diPlayActivity = this.activity;
                // True only when auto_enable is set and the connect mode is MANUAL: auto_enable
                // with any other mode gives false, and auto_enable unset gives false without
                // reading the mode.
                if (diPlayActivity.getSharedPreferences("diplay_car_hotspot", Context.MODE_PRIVATE).getBoolean("auto_enable", false)) {
                    ClosedIntRange levelRange = AppPrefs.levelRange;
                    if (AppPrefs.getConnectMode(diPlayActivity) != ConnectMode.MANUAL) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            case 1:
                this.activity.applyHotspotSetting();
                return Unit.INSTANCE;
            case 2:
                Context context = this.activity;
                String string = context.getString(R.string.boot_start_repair);
                String string2 = context.getString(R.string.boot_start_repair_running);
                // The dialog is shown before the worker starts and is handed to it, so the repair
                // runs off the UI thread while the dialog stays up; its Cancel button has no
                // listener and only dismisses.
                AlertDialog show = AppUtilsKt.createAlertDialogBuilder(context)
                        .setTitle(string).setMessage(string2).setNegativeButton(context.getString(R.string.common_cancel), null)
                        .show();
                new Thread(new BootRepairTask(context, 6, show), "diplay-boot-repair").start();
                return Unit.INSTANCE;
            case 3:
                DiPlayActivity diPlayActivity2 = this.activity;
                diPlayActivity2.setBootStartEnabled(true);
                return Unit.INSTANCE;
            case 4:
                DiPlayActivity diPlayActivity3 = this.activity;
                // The seen flag is persisted before the in-memory guide state is reset, and
                // refreshUi comes last so the redraw sees the settings screen with the guide
                // hidden and its step back at 0.
                HashUtil.putBoolean(diPlayActivity3, "diplay", Context.MODE_PRIVATE, "setup_guide_seen", true);
                diPlayActivity3.showSetupGuide = false;
                diPlayActivity3.setupGuideStep = 0;
                diPlayActivity3.currentScreen = "settings";
                diPlayActivity3.refreshUi();
                return Unit.INSTANCE;
            case 5:
                DiPlayActivity diPlayActivity4 = this.activity;
                diPlayActivity4.setBootStartEnabled(false);
                return Unit.INSTANCE;
            case 6:
                DiPlayActivity diPlayActivity5 = this.activity;
                diPlayActivity5.setAutoLaunchEnabled(false);
                return Unit.INSTANCE;
            case 7:
                DiPlayActivity diPlayActivity6 = this.activity;
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise, so this branch can be invoked from any thread.
                diPlayActivity6.runOnUiThread(new ActivityActionTask(12, diPlayActivity6));
                return Unit.INSTANCE;
            case 8:
                DiPlayActivity diPlayActivity7 = this.activity;
                // One holder carries the AmbientConfig for the whole dialog; every row's
                // FilterStateUpdater and the ShowListener get this same holder.
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = AmbientSettingsSource.load(diPlayActivity7);
                LinearLayout linearLayoutR = diPlayActivity7.createVerticalLayout();
                linearLayoutR.setPadding(diPlayActivity7.dp(24), diPlayActivity7.dp(12), diPlayActivity7.dp(24), diPlayActivity7.dp(12));
                String string3 = diPlayActivity7.getString(R.string.settings_ambient_parked_notice);
                // The parked notice is added to the layout by this call, and the string it returns
                // becomes the title of the enable switch.
                String enableTitle = HashUtil.addViewAndGetString(linearLayoutR, DiPlayActivity.createText(diPlayActivity7, string3, 14, diPlayActivity7.palette.secondaryText, 24), diPlayActivity7, R.string.settings_ambient_enable);
                String string4 = diPlayActivity7.getString(R.string.settings_ambient_enable_description);
                // Each row gets its own FilterStateUpdater over the shared holder, told apart only
                // by the second argument, numbered 0 to 6 in the order the rows are added.
                diPlayActivity7.addSwitchRow(linearLayoutR, enableTitle, string4, ((AmbientConfig) valueHolder.value).enabled, true, new FilterStateUpdater(valueHolder, 0));
                String string5 = diPlayActivity7.getString(R.string.settings_ambient_music);
                diPlayActivity7.addSwitchRow(linearLayoutR, string5, HashUtil.getStringChecked(R.string.settings_ambient_music_description, diPlayActivity7, string5), ((AmbientConfig) valueHolder.value).musicSync, true, new FilterStateUpdater(valueHolder, 1));
                String string6 = diPlayActivity7.getString(R.string.settings_ambient_album);
                // The switch starts on only when colorSource is AmbientMode.ALBUM; any other
                // source shows it off.
                diPlayActivity7.addSwitchRow(linearLayoutR, string6, HashUtil.getStringChecked(R.string.settings_ambient_album_description, diPlayActivity7, string6), ((AmbientConfig) valueHolder.value).colorSource == AmbientMode.ALBUM, true, new FilterStateUpdater(valueHolder, 2));
                String string7 = diPlayActivity7.getString(R.string.settings_ambient_color_mode);
                // The preselected index is the enum ordinal, so these five labels must stay in the
                // declaration order of colorMode's enum; reordering either side would preselect
                // the wrong label.
                DiPlayActivity.addChoiceRow(diPlayActivity7, linearLayoutR, string7, ListUtils.toList(new String[]{diPlayActivity7.getString(R.string.settings_ambient_energy), diPlayActivity7.getString(R.string.settings_ambient_beat), diPlayActivity7.getString(R.string.settings_ambient_tempo), diPlayActivity7.getString(R.string.settings_ambient_bass), diPlayActivity7.getString(R.string.settings_ambient_smart)}), ((AmbientConfig) valueHolder.value).colorMode.ordinal(), new FilterStateUpdater(valueHolder, 3), 96);
                String string8 = diPlayActivity7.getString(R.string.settings_ambient_speed);
                // Speed follows the same ordinal rule with its three labels, slow, standard and
                // fast.
                DiPlayActivity.addChoiceRow(diPlayActivity7, linearLayoutR, string8, ListUtils.toList(new String[]{diPlayActivity7.getString(R.string.settings_ambient_slow), diPlayActivity7.getString(R.string.settings_ambient_standard), diPlayActivity7.getString(R.string.settings_ambient_fast)}), ((AmbientConfig) valueHolder.value).speed.ordinal(), new FilterStateUpdater(valueHolder, 4), 96);
                String stringJ = diPlayActivity7.getString(R.string.settings_ambient_palette_summary, Integer.valueOf(((AmbientConfig) valueHolder.value).palette.size()));
                View viewY = diPlayActivity7.createActionRow(new ReflectiveProvider(2), stringJ, false);
                viewY.setOnClickListener(new DiPlayDialogListener(valueHolder, diPlayActivity7, viewY, 4));
                linearLayoutR.addView(viewY, diPlayActivity7.rowParams(0, 60));
                linearLayoutR.addView(diPlayActivity7.createSpacer(12));
                String string9 = diPlayActivity7.getString(R.string.settings_ambient_brightness);
                // Levels 0 to 6 inclusive give seven labels, minimum then 1 to 6, and the stored
                // brightness is used directly as the selected index, so it must lie in 0..6.
                IntProgression brightnessLevels = new ClosedIntRange(0, 6, 1);
                ArrayList brightnessLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(brightnessLevels));
                Iterator brightnessIterator = brightnessLevels.iterator();
                while (((RangeIterator) brightnessIterator).hasNextValue) {
                    int nextInt = ((IntValueIterator) brightnessIterator).nextInt();
                    // Level 0 is shown as "minimum", the others as their number
                    String label;
                    if (nextInt == 0) {
                        label = diPlayActivity7.getString(R.string.settings_ambient_minimum);
                    } else {
                        label = String.valueOf(nextInt);
                    }
                    brightnessLabels.add(label);
                }
                DiPlayActivity.addChoiceRow(diPlayActivity7, linearLayoutR, string9, brightnessLabels, ((AmbientConfig) valueHolder.value).brightness, new FilterStateUpdater(valueHolder, 5), 96);
                String string10 = diPlayActivity7.getString(R.string.settings_ambient_area);
                // The stored area is 1-based while the list is 0-based: area 1 selects front, 2
                // rear and 3 all.
                DiPlayActivity.addChoiceRow(diPlayActivity7, linearLayoutR, string10, ListUtils.toList(new String[]{diPlayActivity7.getString(R.string.settings_ambient_front), diPlayActivity7.getString(R.string.settings_ambient_rear), diPlayActivity7.getString(R.string.settings_ambient_all)}), ((AmbientConfig) valueHolder.value).area - 1, new FilterStateUpdater(valueHolder, 6), 96);
                // The rows are drawn in the screen's palette, so the dialog takes the palette's light or dark theme.
                AlertDialog.Builder ambientBuilder = new AlertDialog.Builder(diPlayActivity7, diPlayActivity7.darkTheme
                        ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                        .setTitle(diPlayActivity7.getString(R.string.settings_ambient_configuration));
                ScrollView scrollView = new ScrollView(diPlayActivity7);
                scrollView.addView(linearLayoutR);
                // Save and Cancel get null listeners, so by default both only dismiss; the
                // ShowListener set next is handed the dialog, the holder and the activity when the
                // dialog appears.
                AlertDialog alertDialogCreate = ambientBuilder.setView(scrollView).setPositiveButton(diPlayActivity7.getString(R.string.save), null).setNegativeButton(diPlayActivity7.getString(R.string.cancel), null).create();
                alertDialogCreate.setOnShowListener(new ShowListener(alertDialogCreate, valueHolder, diPlayActivity7));
                alertDialogCreate.show();
                return Unit.INSTANCE;
            case 9:
                DiPlayActivity diPlayActivity11 = this.activity;
                diPlayActivity11.showPermissionGuide();
                return Unit.INSTANCE;
            case 10:
                final DiPlayActivity diPlayActivity12 = this.activity;
                // Seeds the connection screen's pending target from the current target before
                // switching screens.
                diPlayActivity12.pendingConnectionTarget = diPlayActivity12.connectionTarget;
                diPlayActivity12.currentScreen = "connection";
                diPlayActivity12.refreshUi();
                return Unit.INSTANCE;
            case 11:
                DiPlayActivity diPlayActivity13 = this.activity;
                diPlayActivity13.startPairing();
                return Unit.INSTANCE;
            case 12:
                DiPlayActivity diPlayActivity14 = this.activity;
                // Cases 12 and 15 both call requestHotspot and differ only in the flag and the
                // HotspotSaveAction variant: false with 0 here, true with 1 in case 15.
                diPlayActivity14.requestHotspot(false, new HotspotSaveAction(0, diPlayActivity14));
                return Unit.INSTANCE;
            case 13:
                // Once set, case 17 returns true whatever isPromptRequired says.
                this.activity.promptDismissed = true;
                return Unit.INSTANCE;
            case 14:
                DiPlayActivity diPlayActivity15 = this.activity;
                diPlayActivity15.continueConnection();
                return Unit.INSTANCE;
            case 15:
                DiPlayActivity diPlayActivity16 = this.activity;
                diPlayActivity16.requestHotspot(true, new HotspotSaveAction(1, diPlayActivity16));
                return Unit.INSTANCE;
            case 16:
                DiPlayActivity diPlayActivity17 = this.activity;
                diPlayActivity17.continueConnection();
                return Unit.INSTANCE;
            case 17:
                DiPlayActivity diPlayActivity18 = this.activity;
                // False only while the prompt is not dismissed and still required; promptDismissed
                // false with isPromptRequired true gives false, and either condition failing gives
                // true. isPromptRequired is not called once promptDismissed is true.
                return !diPlayActivity18.promptDismissed && diPlayActivity18.isPromptRequired() ? false : result;
            case 18:
                DiPlayActivity diPlayActivity19 = this.activity;
                diPlayActivity19.showPermissionGuide();
                return Unit.INSTANCE;
            case 19:
                DiPlayActivity diPlayActivity20 = this.activity;
                // Opens the system details page for this app, addressed by a package: URI built
                // from its package name.
                diPlayActivity20.openIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + diPlayActivity20.getPackageName())));
                return Unit.INSTANCE;
            case 20:
                DiPlayActivity diPlayActivity21 = this.activity;
                // Holds the selected position in InterfaceSizes.sizes; a current size missing from
                // the list makes indexOf return -1, which is clamped to 0 so the first size is
                // preselected.
                MutableInt mutableInt = new MutableInt();
                List<Integer> list = InterfaceSizes.sizes;
                int iIndexOf = list.indexOf(InterfaceSizes.getInterfaceSize(diPlayActivity21));
                mutableInt.value = iIndexOf < 0 ? 0 : iIndexOf;
                AlertDialog.Builder builderCreateAlertDialogBuilder = AppUtilsKt.createAlertDialogBuilder(diPlayActivity21);
                builderCreateAlertDialogBuilder.setTitle(R.string.settings_interface_size);
                ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Labels are built in the same order as sizes, so a dialog position is also an
                    // index into sizes.
                    arrayList.add(InterfaceSizes.getLabel(diPlayActivity21, ((Number) it.next()).intValue()));
                }
                // The choice listener and the Apply listener share the same MutableInt; Cancel has
                // no listener and only dismisses.
                builderCreateAlertDialogBuilder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]), mutableInt.value, new ChoiceListener2(mutableInt, 2)).setPositiveButton(R.string.language_apply, new OptionClickListener(mutableInt, diPlayActivity21, 1)).setNegativeButton(R.string.common_cancel, null).show();
                return Unit.INSTANCE;
            case 21:
                DiPlayActivity diPlayActivity23 = this.activity;
                ClosedIntRange levelRange21 = AppPrefs.levelRange;
                return AppPrefs.isPictureControlSupported(diPlayActivity23);
            case 22:
                Context context2 = this.activity;
                // Brings a running CarPlayHostActivity forward instead of stacking a new one.
                context2.startActivity(new Intent(context2, CarPlayHostActivity.class).putExtra("picture_controls", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return Unit.INSTANCE;
            case 23:
                DiPlayActivity diPlayActivity24 = this.activity;
                ClosedIntRange levelRange23 = AppPrefs.levelRange;
                return AppPrefs.isPictureControlEnabled(diPlayActivity24);
            case 24:
                DiPlayActivity diPlayActivity25 = this.activity;
                // Without a pending snapshot the branch changes nothing and just returns Unit.
                BydVehicleCapabilities pendingSnapshot = diPlayActivity25.pendingVehicleSnapshot;
                if (pendingSnapshot != null) {
                    Object outcome;
                    try {
                        VehicleDisplayHelper helper = VehicleDisplayHelper.instance;
                        Context applicationContext = diPlayActivity25.getApplicationContext();
                        BydVehicleCapabilities savedSnapshot = diPlayActivity25.savedVehicleSnapshot;
                        // Only overwrite the stored data if it still matches the snapshot seen before
                        synchronized (helper) {
                            if (!ObjectEquality.areEqual(helper.loadVehicleProbe(applicationContext), savedSnapshot)) {
                                result = false;
                            } else {
                                helper.saveVehicleProbe(applicationContext, pendingSnapshot);
                            }
                        }
                        // True means the pending snapshot was saved; false means the stored probe
                        // no longer equalled savedSnapshot and nothing was written.
                        outcome = result;
                    } catch (Throwable th) {
                        // Any failure while loading or saving becomes a Failure instead of
                        // escaping, so the cleanup below always runs.
                        outcome = new Failure(th);
                    }
                    // A Failure gives back its Throwable here, and a Boolean outcome gives null.
                    Throwable error = Results.exceptionOrNull(outcome);
                    String message;
                    // The message is null only after a successful save; a mismatch gives the
                    // snapshot_changed text, and an exception gives its message or, when that is
                    // null, its simple class name such as IllegalStateException.
                    if (error == null) {
                        if ((Boolean) outcome) {
                            message = null;
                        } else {
                            message = diPlayActivity25.getString(R.string.vehicle_probe_snapshot_changed);
                        }
                    } else {
                        message = error.getMessage();
                        if (message == null) {
                            message = error.getClass().getSimpleName();
                        }
                    }
                    // String.concat throws on null, so a missing message is logged as none.
                    Log.i("DiPlay-BYD13", "user replaced saved vehicle data error=".concat(message == null ? "none" : message));
                    // The pending snapshot and probe items are cleared whatever the outcome, so
                    // one pending snapshot can be replaced at most once.
                    diPlayActivity25.pendingVehicleSnapshot = null;
                    diPlayActivity25.vehicleProbeItems = EmptyList.INSTANCE;
                    // A non-null message becomes a READY outcome carrying that message; a
                    // successful save leaves lastProbeOutcome null.
                    diPlayActivity25.lastProbeOutcome = message != null ? new VehicleProbeOutcome(ProbeStatus.READY, null, message, 2) : vehicleProbeOutcome;
                    diPlayActivity25.refreshUi();
                }
                return Unit.INSTANCE;
            case 25:
                DiPlayActivity diPlayActivity26 = this.activity;
                diPlayActivity26.setWheelKeysEnabled(false);
                return Unit.INSTANCE;
            case 26:
                DiPlayActivity diPlayActivity27 = this.activity;
                // The enable work runs on its own named thread, not on the caller's.
                new Thread(new ActivityActionTask(14, diPlayActivity27), "diplay-wheel-keys-enable").start();
                return Unit.INSTANCE;
            case 27:
                DiPlayActivity diPlayActivity28 = this.activity;
                Set pendingRequests = UsbAutoConfirmService.watchedPackages;
                // When WheelKeySettings.open returns false, the user sees the
                // wheel_keys_no_settings message instead.
                if (!WheelKeySettings.open(diPlayActivity28)) {
                    String string11 = diPlayActivity28.getString(R.string.wheel_keys_no_settings);
                    diPlayActivity28.showMessage(string11);
                }
                return Unit.INSTANCE;
            case 28:
                DiPlayActivity diPlayActivity29 = this.activity;
                // Any dialog still tracked as activeDialog is dismissed first, so opening the
                // editor twice leaves only one on screen.
                Dialog dialog = diPlayActivity29.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A fresh token for this editing session; the rect callback, the dismiss listener
                // and DiPlayState all receive this same object.
                Object obj = new Object();
                ClosedIntRange levelRange28 = AppPrefs.levelRange;
                // With no saved safe area, a default is derived from the configured cluster width
                // and height.
                SafeAreaRect safeAreaRectB = AppPrefs.getClusterSafeArea(diPlayActivity29);
                if (safeAreaRectB == null) {
                    safeAreaRectB = VehicleDisplayHelper.defaultSafeArea(AppPrefs.getClusterWidth(diPlayActivity29), AppPrefs.getClusterHeight(diPlayActivity29));
                }
                CropOverlayView cropOverlayView = new CropOverlayView(diPlayActivity29);
                cropOverlayView.setBackgroundColor(diPlayActivity29.palette.background);
                // The editor works on a fixed 1920 by 720 source, the same size that names the
                // preference key removed in the default branch.
                cropOverlayView.setSourceImage(safeAreaRectB, 1920, 720);
                Dialog dialog2 = new Dialog(diPlayActivity29, AppUtilsKt.getDialogThemeRes(diPlayActivity29));
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView
                // below, or the request throws.
                dialog2.requestWindowFeature(1);
                LinearLayout linearLayoutR2 = diPlayActivity29.createVerticalLayout();
                linearLayoutR2.setPadding(diPlayActivity29.dp(16), diPlayActivity29.dp(8), diPlayActivity29.dp(16), diPlayActivity29.dp(8));
                linearLayoutR2.setBackgroundColor(diPlayActivity29.palette.background);
                String string12 = diPlayActivity29.getString(R.string.cluster_safe_area_edit);
                linearLayoutR2.addView(DiPlayActivity.createText(diPlayActivity29, HashUtil.addViewAndGetString(linearLayoutR2, DiPlayActivity.createText(diPlayActivity29, string12, 18, diPlayActivity29.palette.primaryText, 16), diPlayActivity29, R.string.cluster_safe_area_live_hint), 14, diPlayActivity29.palette.secondaryText, 24));
                // Height 0 with weight 1 lets the editor fill whatever vertical space the title,
                // hint and buttons leave.
                linearLayoutR2.addView(new SafeAreaContainer(diPlayActivity29, cropOverlayView), new LinearLayout.LayoutParams(-1, 0, 1.0f));
                ViewGroup viewGroupA1 = diPlayActivity29.createButtonRow();
                String string13 = diPlayActivity29.getString(R.string.cancel);
                viewGroupA1.addView(diPlayActivity29.createActionRow(new CancelListener(dialog2, 22), string13, false), new LinearLayout.LayoutParams(0, diPlayActivity29.dp(56), 1.0f));
                // The confirm button reads apply_and_reconnect while a CarPlay session exists, and
                // save otherwise.
                String string14 = diPlayActivity29.getString(CarPlaySession.INSTANCE.hasSession() ? R.string.apply_and_reconnect : R.string.save);
                viewGroupA1.addView(diPlayActivity29.createActionRow(new TaskCallable(cropOverlayView, dialog2, diPlayActivity29, 10), string14, true), new LinearLayout.LayoutParams(0, diPlayActivity29.dp(56), 1.0f));
                linearLayoutR2.addView(viewGroupA1);
                dialog2.setContentView(linearLayoutR2, new ViewGroup.LayoutParams(-1, -1));
                cropOverlayView.setOnRectChanged(new TaskDispatcher3(obj, 14));
                // Tracking the dialog here lets the next run of this case dismiss it.
                diPlayActivity29.activeDialog = dialog2;
                dialog2.setOnDismissListener(new DialogDismissListener(cropOverlayView, obj, diPlayActivity29, dialog2));
                dialog2.show();
                Window window = dialog2.getWindow();
                if (window != null) {
                    // Sizes the window to 90% of display width and 85% of display height; a 1920
                    // by 1080 display gives 1728 by 918.
                    window.setLayout((int) (diPlayActivity29.getResources().getDisplayMetrics().widthPixels * 0.9f), (int) (diPlayActivity29.getResources().getDisplayMetrics().heightPixels * 0.85f));
                }
                WeakReference activityRef = DiPlayState.foregroundActivity;
                // The token and the activity are published to DiPlayState before the first layout
                // is pushed, and the cluster is launched only when no cluster activity is alive.
                DiPlayState.surfaceOwner = obj;
                DiPlayState.foregroundActivity = new WeakReference<>(diPlayActivity29);
                DiPlayState.updateLayout(obj, safeAreaRectB);
                if (DiPlayState.clusterActivity.get() == null) {
                    DiPlayState.launchCluster(diPlayActivity29);
                }
                return Unit.INSTANCE;
            default:
                DiPlayActivity diPlayActivity30 = this.activity;
                ClosedIntRange levelRange29 = AppPrefs.levelRange;
                // Deleting the saved rect makes the next edit fall back to the default safe area;
                // the UI is refreshed before the cluster restarts.
                diPlayActivity30.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().remove("cluster_safe_area_1920x720").apply();
                diPlayActivity30.refreshUi();
                diPlayActivity30.restartCluster();
                return Unit.INSTANCE;
        }
    }
}
