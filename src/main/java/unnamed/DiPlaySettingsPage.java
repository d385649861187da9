/*
 * Builds the blocks of a settings screen and applies its switches. Each DiPlaySettingsPage is
 * bound to one section number and to the activity, and its single method a either fills the
 * LinearLayout it receives with text, action rows and choice groups, or takes a Boolean and saves
 * it to SharedPreferences. Every value it reads (palette, preferences, probe, ADB and update
 * flags) lives on the activity, so each call draws whatever the activity holds at that moment and
 * the page keeps no state of its own. Clicks leave this class through numbered task objects given
 * to the activity's action rows. Sections 0 to 7 expect a LinearLayout and every other value
 * expects a Boolean; the wrong kind fails at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One callable per section: the section number picks a branch in a, and the activity supplies
 * strings, colours, preferences and the row factories. Both fields are final, so a page never
 * switches section or activity after construction.
 */
public final class DiPlaySettingsPage implements OneArgFunction {
    /**
     * Selects the branch in a; 0 to 7 build layouts, 8 to 14 each have their own toggle branch,
     * and every other value reaches the default toggle branch.
     */
    public final int section;
    /**
     * Source of every string, colour, preference file and live status flag read below, and target
     * of every action created here.
     */
    public final DiPlayActivity activity;

    public DiPlaySettingsPage(int section, DiPlayActivity activity) {
        this.section = section;
        this.activity = activity;
    }

    // Each section id either fills a settings block (LinearLayout argument) or applies a toggle (Boolean argument).
    @Override
    public final Object a(Object obj) {
        // Each branch ends by returning Unit.INSTANCE. Only an unexpected enum ordinal in section
        // 4 or 5 returns null instead, after calling mc3.h().
        switch (this.section) {
            case 0: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                // getClass() on a null layout throws NullPointerException, so a null argument
                // fails here before anything is added. The same idiom guards each fetched string
                // below.
                layout.getClass();
                // Section 0 is drawn entirely by the activity; this page only forwards the
                // container.
                activity.buildOverviewSection(layout);
                return Unit.INSTANCE;
            }
            case 1: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String hint = activity.getString(R.string.keep_bluetooth_and_wi_fi_on_your_iphone_pair_with_the_car);
                hint.getClass();
                layout.addView(DiPlayActivity.createText(activity, hint, 16, activity.palette.secondaryText, 24));
                String prefix = activity.getString(R.string.choose_iphone_prefix);
                // The stored phone name is read on each build, so a name saved after pairing shows
                // the next time the block is rebuilt. With no stored name, getString returns the
                // null default and the fixed fallback name is used.
                String phoneName = activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getString("phone_name", null);
                String chooseLabel = prefix + (phoneName == null ? "Your iPhone" : phoneName);
                // The helper adds the choose-phone row with 12/60 row parameters and returns the
                // permissions string, which becomes the label of the second row added on the next
                // line.
                String permissionsLabel = HashUtil.addViewWithParamsAndGetString(layout, activity.createActionRow(new DiPlayActionTask2(15, activity), chooseLabel, false), activity.rowParams(12, 60), activity, R.string.review_app_permissions);
                // Task 16 gives the second row its own action, separate from task 15 on the first
                // row; both rows share the same row parameters.
                layout.addView(activity.createActionRow(new DiPlayActionTask2(16, activity), permissionsLabel, false), activity.rowParams(12, 60));
                return Unit.INSTANCE;
            }
            case 2: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String hint = activity.getString(R.string.return_from_car_settings_to_diplay_then_connect_accept_the);
                hint.getClass();
                // The helper adds the hint text first and returns the connect label, so the hint
                // always sits above the button.
                String connectLabel = HashUtil.addViewAndGetString(layout, DiPlayActivity.createText(activity, hint, 16, activity.palette.secondaryText, 24), activity, R.string.connect_phone);
                // This row is built with the third argument true, unlike the choose-phone and
                // permissions rows in section 1. Its click goes through DiPlayActionTask3 variant
                // 15.
                layout.addView(activity.createActionRow(new DiPlayActionTask3(15, activity), connectLabel, true), activity.rowParams(12, 60));
                return Unit.INSTANCE;
            }
            case 3: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String hint = activity.getString(R.string.use_a_usb_data_cable_and_the_car_s_usb_data_port_unlock_yo);
                hint.getClass();
                // Same pattern as section 2: the hint is added, then the returned label names the
                // USB row.
                String usbLabel = HashUtil.addViewAndGetString(layout, DiPlayActivity.createText(activity, hint, 16, activity.palette.secondaryText, 24), activity, R.string.connect_with_usb);
                // The USB row uses DiPlayActionTask variant 14, so its action differs from the
                // rows built by the other two task classes.
                layout.addView(activity.createActionRow(new DiPlayActionTask(14, activity), usbLabel, false), activity.rowParams(12, 60));
                return Unit.INSTANCE;
            }
            case 4: {
                // Both statuses are kept in locals because they are compared more than once below,
                // in the health flags and the probe-button test.
                ProbeStatus notApproved = ProbeStatus.NOT_APPROVED;
                ProbeStatus ready = ProbeStatus.READY;
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                // The toggle row always shows, and its label flips between show and hide according
                // to advancedVehicleDataVisible. Task 17 runs on click, and everything after it is
                // drawn only when the flag is true.
                String toggleLabel = activity.getString(activity.advancedVehicleDataVisible ? R.string.hide_advanced_vehicle_data : R.string.advanced_vehicle_data);
                toggleLabel.getClass();
                layout.addView(activity.createActionRow(new DiPlayActionTask2(17, activity), toggleLabel, false), activity.rowParams(0, 56));
                if (activity.advancedVehicleDataVisible) {
                    // Read once, this flag both picks the selected option of the choice group and
                    // chooses the legacy or default branch below, so the two always agree within
                    // one build.
                    boolean legacyMode = VehicleDataSupport.isLegacyVehicleDataMode(activity);
                    String descriptionText = activity.getString(R.string.advanced_vehicle_data_description);
                    descriptionText.getClass();
                    TextView description = DiPlayActivity.createText(activity, descriptionText, 14, activity.palette.secondaryText, 24);
                    description.setPadding(0, activity.dp(12), 0, 0);
                    // The choice group is preceded by the description and titled with the returned
                    // mode string. It offers default (index 0) and legacy (index 1), preselects 1
                    // when legacyMode is true, and stays enabled only while no connection is
                    // active and no vehicle probe is pending. Changes go to DiPlayChoiceTask
                    // variant 18.
                    activity.addChoiceGroup(layout, HashUtil.addViewAndGetString(layout, description, activity, R.string.vehicle_data_mode), CollectionsKt.listOfArray(new String[]{activity.getString(R.string.vehicle_data_mode_default), activity.getString(R.string.vehicle_data_mode_legacy)}), legacyMode ? 1 : 0, false, activity.isCompactLayout(), !activity.connectionActive && !activity.isVehicleProbePending(), new DiPlayChoiceTask(18, activity));
                    if (legacyMode) {
                        // Saved capabilities take precedence over the last probe result.
                        BydVehicleCapabilities capabilities = VehicleDisplayHelper.instance.loadVehicleProbe(activity);
                        if (capabilities == null) {
                            VehicleProbeOutcome outcome = activity.lastProbeOutcome;
                            // With nothing saved, the last in-memory probe outcome supplies
                            // capabilities. If that outcome is also null, capabilities stays null
                            // and the field rows below are skipped.
                            capabilities = outcome != null ? outcome.capabilities : null;
                        }
                        // Checks run in order and the first true one wins: a pending authorization
                        // beats a running check, which beats probing, which beats a failed check.
                        // A saved-automatic message appears only when no ADB status exists but
                        // capabilities do, and a known status is described last. For example,
                        // adbCheckRunning with adbPromptExpected shows the may-ask text even while
                        // a probe is running.
                        String statusText = activity.adbAuthorizationPending ? activity.getString(R.string.adb_checking_may_ask)
                                : activity.adbCheckRunning ? activity.getString(activity.adbPromptExpected ? R.string.adb_checking_may_ask : R.string.adb_checking)
                                : (activity.vehicleDataProbing || activity.probeRunning) ? activity.getString(R.string.probing_vehicle_data)
                                : activity.adbCheckFailed ? activity.getString(R.string.adb_check_failed)
                                : (activity.adbStatus == null && capabilities != null) ? activity.getString(R.string.vehicle_probe_saved_automatic)
                                : activity.adbStatus == null ? activity.getString(R.string.adb_not_checked)
                                : activity.describeAdbStatus(activity.adbStatus);
                        statusText.getClass();
                        // The status turns to the warning colour unless capabilities exist, the
                        // ADB check did not fail, the last probe has no error, no saved fields
                        // were lost and the ADB status is absent or READY. For example, saved
                        // capabilities with adbStatus ADB_OFF give a warning colour even though
                        // the probe data is complete.
                        boolean healthy = capabilities != null && !activity.adbCheckFailed
                                && (activity.lastProbeOutcome != null ? activity.lastProbeOutcome.error : null) == null
                                && activity.lostSavedFields.isEmpty()
                                && (activity.adbStatus == null || activity.adbStatus == ready);
                        DiPlayPalette palette = activity.palette;
                        TextView statusView = DiPlayActivity.createText(activity, statusText, 14, healthy ? palette.secondaryText : palette.warning, 24);
                        statusView.setPadding(0, activity.dp(12), 0, 0);
                        layout.addView(statusView);
                        if (capabilities != null) {
                            LinkedHashMap fields = capabilities.fields;
                            boolean catalogMatched = capabilities.catalogAvailable;
                            // Only the values of the capabilities field map are inspected. The
                            // empty-collection test skips the loop, so an empty map leaves
                            // firmwareCount at 0.
                            Iterable iterable = (Iterable) fields.values();
                            boolean isCollection = iterable instanceof Collection;
                            int firmwareCount = 0;
                            if (!isCollection || !((Collection) iterable).isEmpty()) {
                                for (Object entry : iterable) {
                                    FieldSource source = ((ProbeEntry) entry).source;
                                    // Counts entries whose source kind is FIRMWARE; entries with a
                                    // null source count as not firmware. The count stays
                                    // non-negative unless it wraps past Integer.MAX_VALUE, in
                                    // which case throwCountOverflow is called. For example, three
                                    // fields with two firmware sources give 2.
                                    if ((source != null ? source.kind : null) == FirmwareKind.FIRMWARE && (firmwareCount = firmwareCount + 1) < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            Object[] formatArgs = new Object[1];
                            formatArgs[0] = Integer.valueOf(firmwareCount);
                            // catalogAvailable chooses both the message and its colour. The
                            // firmware count fills the single format argument of either message.
                            int catalogRes = catalogMatched ? R.string.vehicle_probe_catalog_ready : R.string.vehicle_probe_catalog_fallback;
                            String catalogText = activity.getString(catalogRes, formatArgs);
                            catalogText.getClass();
                            DiPlayPalette catalogPalette = activity.palette;
                            TextView catalogView = DiPlayActivity.createText(activity, catalogText, 14, catalogMatched ? catalogPalette.secondaryText : catalogPalette.warning, 24);
                            catalogView.setPadding(0, activity.dp(14), 0, 0);
                            layout.addView(catalogView);
                            ProbeEntry speedField = capabilities.getProbe(VehicleField.SPEED);
                            boolean speedSupported = speedField.supported;
                            Double speed = speedField.value;
                            // A cached value wins and is passed through tu0.D. With no value, a
                            // supported flag gives the cached-supported text for the speed field,
                            // and otherwise the unreadable text is used. The colour depends only
                            // on the supported flag, so a present value with supported false is
                            // still shown in the warning colour.
                            String speedText = speed != null ? activity.getString(R.string.adb_vehicle_speed_reading, Integer.valueOf(tu0.D(speed.doubleValue()))) : speedSupported ? activity.getString(R.string.vehicle_probe_cached_supported, activity.getString(R.string.vehicle_field_speed)) : activity.getString(R.string.adb_vehicle_speed_unreadable);
                            speedText.getClass();
                            DiPlayPalette speedPalette = activity.palette;
                            layout.addView(DiPlayActivity.createText(activity, speedText, 14, speedSupported ? speedPalette.secondaryText : speedPalette.warning, 24));
                            ProbeEntry gearField = capabilities.getProbe(VehicleField.GEAR);
                            boolean gearSupported = gearField.supported;
                            Double gear = gearField.value;
                            String gearText;
                            if (gear != null) {
                                // The cast truncates toward zero before mapping: 1 gives P, 2
                                // gives R, 3 gives N, and any other code, including 0, gives D.
                                // For example, a stored 2.0 is shown as R.
                                int gearCode = (int) gear.doubleValue();
                                gearText = activity.getString(R.string.adb_vehicle_gear_reading, gearCode != 1 ? gearCode != 2 ? gearCode != 3 ? "D" : "N" : "R" : "P");
                            } else {
                                gearText = gearSupported ? activity.getString(R.string.vehicle_probe_cached_supported, activity.getString(R.string.vehicle_field_gear)) : activity.getString(R.string.adb_vehicle_gear_unreadable);
                            }
                            gearText.getClass();
                            DiPlayPalette gearPalette = activity.palette;
                            layout.addView(DiPlayActivity.createText(activity, gearText, 14, gearSupported ? gearPalette.secondaryText : gearPalette.warning, 24));
                            // When SOC and range are both supported, three outcomes remain: a
                            // missing SOC or range value gives the cached-supported battery text,
                            // all three values give the full reading, and SOC with range but no
                            // energy value gives the shorter reading. Without SOC and range
                            // support, the unreadable text is shown in the warning colour.
                            if (capabilities.hasSocAndRange()) {
                                Double soc = capabilities.getProbe(VehicleField.SOC).value;
                                Double range = capabilities.getProbe(VehicleField.RANGE).value;
                                Double remainingKwh = capabilities.getProbe(VehicleField.REMAINING_KWH).value;
                                String batteryText = (soc == null || range == null) ? activity.getString(R.string.vehicle_probe_cached_supported, activity.getString(R.string.vehicle_field_battery)) : remainingKwh != null ? activity.getString(R.string.vehicle_probe_battery_reading, Integer.valueOf(tu0.D(soc.doubleValue())), Integer.valueOf(tu0.D(range.doubleValue())), remainingKwh) : activity.getString(R.string.vehicle_probe_battery_without_energy, Integer.valueOf(tu0.D(soc.doubleValue())), Integer.valueOf(tu0.D(range.doubleValue())));
                                batteryText.getClass();
                                // The warning colour is used only when an SOC value exists but the
                                // energy value is missing. For example, SOC 80 and range 400 with
                                // no kWh value show the shorter reading in warning colour, while a
                                // missing SOC keeps the normal colour.
                                layout.addView(DiPlayActivity.createText(activity, batteryText, 14, (remainingKwh == null && soc != null) ? activity.palette.warning : activity.palette.secondaryText, 24));
                            } else {
                                String batteryText = activity.getString(R.string.adb_battery_unreadable);
                                batteryText.getClass();
                                layout.addView(DiPlayActivity.createText(activity, batteryText, 14, activity.palette.warning, 24));
                            }
                            ProbeEntry chargingField = capabilities.getProbe(VehicleField.BMS_STATE);
                            boolean chargingSupported = chargingField.supported;
                            Double charging = chargingField.value;
                            // The charging state is shown as its raw integer code, truncated by
                            // the cast, so 2.7 would be shown as 2. Colour follows the supported
                            // flag, as for speed and gear.
                            String chargingText = charging != null ? activity.getString(R.string.vehicle_probe_charging_state, Integer.valueOf((int) charging.doubleValue())) : chargingSupported ? activity.getString(R.string.vehicle_probe_cached_supported, activity.getString(R.string.vehicle_field_charging)) : activity.getString(R.string.vehicle_probe_charging_unreadable);
                            chargingText.getClass();
                            DiPlayPalette chargingPalette = activity.palette;
                            layout.addView(DiPlayActivity.createText(activity, chargingText, 14, chargingSupported ? chargingPalette.secondaryText : chargingPalette.warning, 24));
                            // The legacy branch passes the resolved capabilities to
                            // addProbeDetails; the default branch passes null.
                            activity.addProbeDetails(layout, capabilities);
                        }
                        // Failure and lost-field notices and the probe button appear only when no
                        // authorization, ADB check, vehicle data probe or probe run is in
                        // progress. This keeps the user from starting a second probe while one is
                        // running.
                        if (!activity.adbAuthorizationPending && !activity.adbCheckRunning && !activity.vehicleDataProbing && !activity.probeRunning) {
                            VehicleProbeOutcome outcome = activity.lastProbeOutcome;
                            String error = outcome != null ? outcome.error : null;
                            if (error != null) {
                                String failureText = activity.getString(R.string.vehicle_probe_failed, error);
                                failureText.getClass();
                                TextView failureView = DiPlayActivity.createText(activity, failureText, 14, activity.palette.warning, 24);
                                failureView.setPadding(0, activity.dp(10), 0, 0);
                                layout.addView(failureView);
                            }
                            // Lost fields are those the activity recorded as dropped from saved
                            // data. The block and its replace action appear only when that list is
                            // non-empty.
                            if (!((Collection) activity.lostSavedFields).isEmpty()) {
                                Iterable lostFields = (Iterable) activity.lostSavedFields;
                                ArrayList fieldNames = new ArrayList(CollectionSizes.sizeOrDefault(lostFields));
                                Iterator it = lostFields.iterator();
                                while (it.hasNext()) {
                                    // Ordinals map to display names: 0 is speed, 1 is gear, 2 to 4
                                    // share the battery name and 5 is charging. Any other ordinal
                                    // calls mc3.h() and ends the whole build with null, leaving
                                    // the layout partly filled.
                                    int ordinal = ((VehicleField) it.next()).ordinal();
                                    int fieldRes = R.string.vehicle_field_gear;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            fieldRes = R.string.vehicle_field_battery;
                                            if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                                                if (ordinal == 5) {
                                                    fieldRes = R.string.vehicle_field_charging;
                                                } else {
                                                    mc3.h();
                                                    return null;
                                                }
                                            }
                                        }
                                    } else {
                                        fieldRes = R.string.vehicle_field_speed;
                                    }
                                    fieldNames.add(activity.getString(fieldRes));
                                }
                                // Turning the names into a set collapses repeated battery names.
                                // For example, lost ordinals 2, 4 and 5 give battery, battery and
                                // charging, which become battery and charging in one joined
                                // string.
                                String lostText = activity.getString(R.string.vehicle_probe_lost_saved_fields, CollectionUtils.joinToString(CollectionUtils.toSet(fieldNames), null, null, null, null, 63));
                                lostText.getClass();
                                TextView lostView = DiPlayActivity.createText(activity, lostText, 14, activity.palette.warning, 24);
                                lostView.setPadding(0, activity.dp(10), 0, 0);
                                // The helper adds the lost-fields warning and returns the label
                                // for the replace action, which DiPlayActionTask variant 24
                                // handles below it.
                                String replaceLabel = HashUtil.addViewAndGetString(layout, lostView, activity, R.string.replace_saved_vehicle_data_anyway);
                                layout.addView(activity.createActionRow(new DiPlayActionTask(24, activity), replaceLabel, false), activity.rowParams(10, 56));
                            }
                            // The probe button is hidden only when saved data is complete and ADB is usable.
                            if (capabilities == null || activity.adbCheckFailed
                                    || (activity.lastProbeOutcome != null ? activity.lastProbeOutcome.error : null) != null
                                    || !((Collection) activity.lostSavedFields).isEmpty()
                                    || CollectionUtils.contains((Iterable) CollectionsKt.listOfArray(new ProbeStatus[]{notApproved, ProbeStatus.ADB_OFF, ProbeStatus.PAIRING_ONLY}), activity.adbStatus)) {
                                // The label asks for authorization when the status is
                                // NOT_APPROVED. Otherwise it offers a first probe when nothing is
                                // saved, and a repeat probe when saved data exists.
                                String probeLabel = activity.getString(activity.adbStatus == notApproved ? R.string.request_adb_authorization : capabilities == null ? R.string.probe_adb_and_vehicle_data : R.string.probe_vehicle_data_again);
                                probeLabel.getClass();
                                // Every label starts the same startVehicleProbe(false) call; only
                                // the text differs.
                                View probeButton = activity.createActionRow((Runnable) () -> activity.startVehicleProbe(false), probeLabel, false);
                                // The button stays visible but is disabled while a connection is
                                // active or an ADB check runs. The enabled state is fixed at build
                                // time, so it changes only when the block is rebuilt.
                                probeButton.setEnabled(!activity.connectionActive && !activity.adbCheckRunning);
                                layout.addView(probeButton, activity.rowParams(10, 56));
                            }
                        }
                    } else {
                        // This chain has the same priority as the legacy one, but ignores
                        // probeRunning and saved capabilities.
                        String statusText = activity.adbAuthorizationPending ? activity.getString(R.string.adb_checking_may_ask)
                                : activity.adbCheckRunning ? activity.getString(activity.adbPromptExpected ? R.string.adb_checking_may_ask : R.string.adb_checking)
                                : activity.vehicleDataProbing ? activity.getString(R.string.probing_vehicle_data)
                                : activity.adbCheckFailed ? activity.getString(R.string.adb_check_failed)
                                : activity.adbStatus == null ? activity.getString(R.string.adb_not_checked)
                                : activity.describeAdbStatus(activity.adbStatus);
                        statusText.getClass();
                        // Unlike the legacy flag, no saved capabilities or lost fields are needed.
                        // A default-mode status uses the normal colour whenever the check did not
                        // fail, the last probe has no error and the status is absent or READY.
                        boolean healthy = !activity.adbCheckFailed
                                && (activity.lastProbeOutcome != null ? activity.lastProbeOutcome.error : null) == null
                                && (activity.adbStatus == null || activity.adbStatus == ready);
                        DiPlayPalette palette = activity.palette;
                        TextView statusView = DiPlayActivity.createText(activity, statusText, 14, healthy ? palette.secondaryText : palette.warning, 24);
                        statusView.setPadding(0, activity.dp(12), 0, 0);
                        layout.addView(statusView);
                        // Unlike the legacy branch, probeRunning does not count as busy
                        // here.
                        boolean busy = activity.adbAuthorizationPending || activity.adbCheckRunning || activity.vehicleDataProbing;
                        // Live readings are drawn only when nothing is busy and the ADB status is
                        // READY, and only if the activity holds a readings object. Otherwise no
                        // reading rows appear at all.
                        if (!busy && activity.adbStatus == ready) {
                            AdbVehicleReadings readings = activity.adbReadings;
                            if (readings != null) {
                                Number batteryLevel = readings.batteryLevel;
                                String batteryText = null;
                                // The battery text needs both level and range. If either is null,
                                // batteryText stays null and addReadingRow receives the unreadable
                                // resource instead. For example, level 75 with no range passes
                                // null.
                                if (batteryLevel != null) {
                                    double level = batteryLevel.doubleValue();
                                    Number range = readings.range;
                                    if (range != null) {
                                        Object[] formatArgs = new Object[2];
                                        int rangeValue = range.intValue();
                                        formatArgs[0] = tu0.D(level);
                                        formatArgs[1] = rangeValue;
                                        batteryText = activity.getString(R.string.adb_battery_reading, formatArgs);
                                    }
                                }
                                // Each reading row gets its text or null, a fallback resource and
                                // a capability flag from VehicleDataSupport, so a field the
                                // configuration cannot read can be shown differently from one that
                                // simply has no value.
                                DiPlayActivity.addReadingRow(activity, layout, batteryText, R.string.adb_battery_unreadable, VehicleDataSupport.canReadBattery(activity));
                                Number speed = readings.speed;
                                DiPlayActivity.addReadingRow(activity, layout, speed != null ? activity.getString(R.string.adb_vehicle_speed_reading, Integer.valueOf(tu0.D(speed.doubleValue()))) : null, R.string.adb_vehicle_speed_unreadable, VehicleDataSupport.canReadSpeed(activity));
                                GearReading gear = readings.gear;
                                // The gear row takes the symbol straight from the reading, with no
                                // numeric mapping as in the legacy branch. Its capability flag is
                                // true when either speed or gear can be read.
                                DiPlayActivity.addReadingRow(activity, layout, gear != null ? activity.getString(R.string.adb_vehicle_gear_reading, String.valueOf(gear.symbol)) : null, R.string.adb_vehicle_gear_unreadable, VehicleDataSupport.canReadSpeed(activity) || VehicleDataSupport.canReadGear(activity));
                            }
                        }
                        // In this branch the probe error is shown even while an ADB check or probe
                        // is running, because this block is outside the busy test.
                        VehicleProbeOutcome outcome = activity.lastProbeOutcome;
                        if (outcome != null) {
                            String error = outcome.error;
                            if (error != null) {
                                String failureText = activity.getString(R.string.vehicle_probe_failed, error);
                                failureText.getClass();
                                TextView failureView = DiPlayActivity.createText(activity, failureText, 14, activity.palette.warning, 24);
                                failureView.setPadding(0, activity.dp(10), 0, 0);
                                layout.addView(failureView);
                            }
                        }
                        activity.addProbeDetails(layout, null);
                        // The check button is left out entirely while busy. When present, it is
                        // disabled during an active connection and runs DiPlayActionTask3 variant
                        // 3.
                        if (!busy) {
                            String checkLabel = activity.getString(R.string.check_adb_access);
                            checkLabel.getClass();
                            View checkButton = activity.createActionRow(new DiPlayActionTask3(3, activity), checkLabel, false);
                            checkButton.setEnabled(!activity.connectionActive);
                            layout.addView(checkButton, activity.rowParams(10, 56));
                        }
                    }
                    // In either mode, a notice follows whenever VehicleDataSupport reports that
                    // vehicle data is not configured. It is still drawn only while the advanced
                    // block is visible.
                    if (!VehicleDataSupport.isConfigured(activity)) {
                        activity.addVehicleDataNotice(layout);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String intro = activity.getString(R.string.an_independent_carplay_receiver_for_android_head_units_wir);
                intro.getClass();
                layout.addView(DiPlayActivity.createText(activity, intro, 17, activity.palette.primaryText, 24));
                // Update rows go into a separate section added to the layout after the switch, so
                // every update state sits together above the background-check switch.
                LinearLayout updateSection = activity.createSection();
                updateSection.setPadding(0, activity.dp(12), 0, 0);
                // A failed download or install leaves its error in updateError, shown before the check's message.
                String message = activity.updateError != null ? activity.updateError : activity.updateMessage;
                if (message != null) {
                    updateSection.addView(DiPlayActivity.createText(activity, message, 14, activity.palette.secondaryText, 24));
                }
                // The update state is read by ordinal. Ordinals 0 and 6 both offer a check button,
                // 1 shows checking text, 2 offers the download, 3 shows progress, 4 shows
                // verifying and 5 offers the install. Any other ordinal calls mc3.h() and returns
                // null before the section is attached.
                switch (activity.updateState.ordinal()) {
                    case 0:
                    case 6:
                        String checkLabel = activity.getString(R.string.update_check);
                        checkLabel.getClass();
                        // The top spacing of the button is 0 when no message was drawn above it
                        // and 10 when one was, so the row is not pushed down with nothing above
                        // it.
                        updateSection.addView(activity.createActionRow(new DiPlayActionTask3(0, activity), checkLabel, false), activity.rowParams(message == null ? 0 : 10, 60));
                        break;
                    case 1:
                        String checkingText = activity.getString(R.string.update_checking);
                        checkingText.getClass();
                        updateSection.addView(DiPlayActivity.createText(activity, checkingText, 14, activity.palette.secondaryText, 24));
                        break;
                    case 2:
                        String downloadLabel = activity.getString(R.string.update_download);
                        downloadLabel.getClass();
                        updateSection.addView(activity.createActionRow(new DiPlayActionTask3(1, activity), downloadLabel, true), activity.rowParams(10, 60));
                        break;
                    case 3:
                        Integer progress = activity.updateProgress;
                        // A null progress is shown as 0, so the downloading text always has a
                        // number. For example, the first frame of a download before any progress
                        // report reads 0.
                        String downloadingText = activity.getString(R.string.update_downloading, Integer.valueOf(progress != null ? progress.intValue() : 0));
                        downloadingText.getClass();
                        updateSection.addView(DiPlayActivity.createText(activity, downloadingText, 14, activity.palette.secondaryText, 24));
                        break;
                    case 4:
                        String verifyingText = activity.getString(R.string.update_verifying);
                        verifyingText.getClass();
                        updateSection.addView(DiPlayActivity.createText(activity, verifyingText, 14, activity.palette.secondaryText, 24));
                        break;
                    case 5:
                        SettingsData update = activity.availableUpdate;
                        String version = update != null ? update.version : null;
                        // A missing update object or version gives an empty string as the format
                        // argument, so the install label still builds without a version.
                        String installLabel = activity.getString(R.string.update_install, version == null ? "" : version);
                        installLabel.getClass();
                        updateSection.addView(activity.createActionRow(new DiPlayActionTask3(2, activity), installLabel, true), activity.rowParams(10, 60));
                        String savedPath = activity.savedUpdatePath;
                        // The saved-path line appears only in the install state and only when the
                        // activity recorded where the file was stored.
                        if (savedPath != null) {
                            String savedText = activity.getString(R.string.update_saved_to, savedPath);
                            savedText.getClass();
                            TextView savedView = DiPlayActivity.createText(activity, savedText, 13, activity.palette.secondaryText, 24);
                            savedView.setPadding(0, activity.dp(10), 0, 0);
                            updateSection.addView(savedView);
                        }
                        break;
                    default:
                        mc3.h();
                        return null;
                }
                layout.addView(updateSection);
                String backgroundTitle = activity.getString(R.string.settings_background_update_checks);
                backgroundTitle.getClass();
                String backgroundDescription = activity.getString(R.string.settings_background_update_checks_description);
                backgroundDescription.getClass();
                // The switch reads background_checks from its own preference file and defaults to
                // true when the key was never written. Changes go to DiPlaySwitchTask variant 19.
                activity.addSwitchRow(layout, backgroundTitle, backgroundDescription, activity.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).getBoolean("background_checks", true), true, new DiPlaySwitchTask(19, activity));
                return Unit.INSTANCE;
            }
            case 6: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String backupLabel = activity.getString(R.string.backup_open);
                backupLabel.getClass();
                // The helper adds the open-backup row and returns the description string, which
                // becomes a smaller text placed below the button.
                TextView backupDescription = DiPlayActivity.createText(activity, HashUtil.addViewWithParamsAndGetString(layout, activity.createActionRow(new DiPlayActionTask2(27, activity), backupLabel, false), activity.rowParams(0, 60), activity, R.string.backup_open_description), 14, activity.palette.secondaryText, 24);
                backupDescription.setPadding(0, activity.dp(10), 0, 0);
                layout.addView(backupDescription);
                return Unit.INSTANCE;
            }
            case 7: {
                DiPlayActivity activity = this.activity;
                LinearLayout layout = (LinearLayout) obj;
                layout.getClass();
                String about = activity.getString(R.string.receiver_based_on_xcertplay_licensed_under_gpl_3_0_diplay);
                about.getClass();
                layout.addView(DiPlayActivity.createText(activity, about, 16, activity.palette.secondaryText, 24));
                return Unit.INSTANCE;
            }
            case 8: {
                DiPlayActivity activity = this.activity;
                // Sections 8 and later take a Boolean instead of a layout. A null or non-Boolean
                // argument fails here at the cast or unboxing.
                boolean enabled = ((Boolean) obj).booleanValue();
                PreferenceCache cache = AppPrefs.cache;
                // This toggle only writes the value through HashUtil.putBooleanPreference; it does
                // not refresh the UI or reapply settings.
                HashUtil.putBooleanPreference(activity, "xcertplay_airplay", 0, "harman_fullscreen", enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                SharedPreferences.Editor edit = activity.getSharedPreferences("diplay_split_screen", Context.MODE_PRIVATE).edit();
                edit.putBoolean("enabled", enabled);
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold the new value, so the refreshUi call on the next line reads the new state.
                edit.apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 10: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                DisplayUtils videoFit = DisplayUtils.INSTANCE;
                SharedPreferences.Editor edit = activity.getSharedPreferences("diplay_carplay_rotation", Context.MODE_PRIVATE).edit();
                edit.putBoolean("enabled", enabled);
                edit.apply();
                // Projection settings are reapplied before the UI refresh, so the redrawn screen
                // matches the new rotation value.
                activity.applyProjectionSettings();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 11: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                SharedPreferences.Editor edit = activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).edit();
                edit.putBoolean("enabled", enabled);
                edit.apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 12: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                List outputs = VehicleDataSupport.OUTPUTS;
                // This and the next two sections write different keys of the same output
                // preference file, with no refresh afterwards.
                HashUtil.putBooleanPreference(activity, "diplay_byd_outputs", 0, "navigation_enabled", enabled);
                return Unit.INSTANCE;
            }
            case 13: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                List outputs = VehicleDataSupport.OUTPUTS;
                HashUtil.putBooleanPreference(activity, "diplay_byd_outputs", 0, "fce_cluster_guidance_experimental", enabled);
                return Unit.INSTANCE;
            }
            case 14: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                List outputs = VehicleDataSupport.OUTPUTS;
                HashUtil.putBooleanPreference(activity, "diplay_byd_outputs", 0, "hud_song", enabled);
                return Unit.INSTANCE;
            }
            default: {
                DiPlayActivity activity = this.activity;
                boolean enabled = ((Boolean) obj).booleanValue();
                PreferenceCache cache = AppPrefs.cache;
                // The feature flag is saved first, then the shared DiPlayState is reset and
                // projection settings are reapplied, so the reapplied settings see the new value
                // with a fresh state.
                AppPrefs.setFeatureEnabled(activity, enabled);
                WeakReference current = DiPlayState.foregroundActivity;
                DiPlayState.reset();
                activity.applyProjectionSettings();
                return Unit.INSTANCE;
            }
        }
    }
}
