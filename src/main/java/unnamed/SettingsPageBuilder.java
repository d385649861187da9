/*
 * Builds the sections of a settings screen into a LinearLayout and handles the switch, choice and
 * format callbacks those sections register, all through the single invoke(Object) entry point.
 * Each instance is fixed to one variant at construction. invoke casts its argument to the type
 * that variant expects. It then adds rows to a layout, writes a preference and asks the activity
 * to reapply it, formats a summary string, imports settings from JSON bytes, or posts an import
 * result to the UI thread. Builders create further callback objects, including new instances of
 * this class for variants 0, 1 and 9, so one build step creates handlers that are invoked later.
 * State lives in the shared activity and its SharedPreferences files, and each row receives the
 * stored values read at the moment its section is built.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.WheelKeyService;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the settings sections and handles the settings callbacks of {@link DiPlayActivity};
 * {@link #variant} selects which one this instance performs.
 */
public final class SettingsPageBuilder implements UnaryFunction {
    /**
     * Fixed at construction and never reassigned, so each instance performs exactly one job for
     * its whole life. The builders create fresh instances with other variants, such as 0, 1 and 9,
     * rather than reusing an existing one.
     */
    public final int variant;
    /**
     * The only state this class holds. Every variant reads strings, palette colours, helpers and
     * SharedPreferences files through it and writes results back into it, for example
     * settingsContainer, saveReportButton and hotspotManuallyDisabled.
     */
    public final DiPlayActivity activity;

    /**
     * Stores both values as given. Nothing checks that variant names a handled case; an unhandled
     * number behaves as the string-formatting default.
     */
    public SettingsPageBuilder(int variant, DiPlayActivity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * The argument type depends on the variant: Boolean for the switch setters, LinearLayout for
     * the section builders, Integer for 3, 9 and 22, byte[] for 27, SettingsImportOutcome for 28,
     * and String for the default. A value of the wrong type throws ClassCastException at the cast.
     * A null Boolean or Integer throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object o) {
        // Return values differ by variant. Builders and setters return Unit.INSTANCE.
        // Variants 3, 9 and default return a formatted String. Variant 27 returns a
        // SettingsImportOutcome. Any variant not listed, including negative ones, goes to default.
        switch (this.variant) {
            case 0:
                {
                    // Writes the media-key audio-focus flag and only then asks the activity to
                    // reapply its streaming settings. apply() updates the in-memory preferences at
                    // once and queues the disk write, so the reapply call already sees the new
                    // value. buildAudioVideoSection registers a variant 0 instance as the handler
                    // of this switch.
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    IntRange defaults = AppPrefs.defaultRange;
                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                            .putBoolean("disable_media_key_audio_focus", enabled).apply();
                    activity.applyAirPlaySettings();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same write-then-reapply order as variant 0, for the auto-yield flag.
                    // buildAudioVideoSection registers a variant 1 instance on the auto-yield
                    // switch inside the audio-focus group, where an unset key reads as true.
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    IntRange defaults = AppPrefs.defaultRange;
                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                            .putBoolean("audio_focus_auto_yield", enabled).apply();
                    activity.applyAirPlaySettings();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Builds the instrument-cluster section. Which rows appear depends on ADB
                    // availability, platform-21 mode, the display found for the theme and several
                    // stored flags. Each of these is read while the section is built, so the
                    // section's shape reflects the settings at that moment.
                    DiPlayActivity activity = this.activity;
                    LinearLayout layout = (LinearLayout) o;
                    // getClass() on a null layout throws NullPointerException here, before any row
                    // is added, so a null argument never leaves a partly built section.
                    layout.getClass();
                    String adbTitle = activity.getString(R.string.adb_cluster_activity_mode);
                    adbTitle.getClass();
                    String adbDescription = activity.getString(R.string.adb_cluster_activity_description);
                    adbDescription.getClass();
                    IntRange defaults = AppPrefs.defaultRange;
                    // The stored ADB-cluster flag is passed as the switch's initial state. Changes
                    // go to a DiPlaySettingsPage with its own variant 15, not back into this
                    // class.
                    activity.addClusterSwitchRow(layout, adbTitle, adbDescription, AppPrefs.isAdbClusterActivity(activity),
                            new DiPlaySettingsPage(15, activity));
                    String platformTitle = activity.getString(R.string.platform21_cluster_mode);
                    // The description is built from the platform-21 description resource together
                    // with the title just read, and the same title is passed as the row title.
                    // Changes go to SettingsCallback2 variant 5.
                    activity.addClusterSwitchRow(layout, platformTitle,
                            HashUtil.describe(R.string.platform21_cluster_description, activity, platformTitle),
                            AppPrefs.isPlatform21Cluster(activity), new SettingsCallback2(5, activity));
                    // Read once and reused for the whole build. It gates the authorize and open
                    // rows, the OEM hold choice, the fixed-surface flag, the two description texts
                    // and the follow-mode test, so all of them agree within one build.
                    boolean adbAvailable = ListUtils.isAdbClusterAvailable(activity);
                    if (adbAvailable) {
                        String authorizeLabel = activity.getString(R.string.adb_cluster_authorize);
                        authorizeLabel.getClass();
                        // The authorize row (DiPlayActionTask2 variant 3) is added first. The
                        // string returned for adb_cluster_open then labels the open row added on
                        // the next line, so the two rows always appear in that order.
                        String openLabel = HashUtil.addRowAndGetString(layout,
                                activity.createActionRow(new DiPlayActionTask2(3, activity), authorizeLabel, false),
                                activity.rowParams(10, 56), activity, R.string.adb_cluster_open);
                        layout.addView(activity.createActionRow(new IndexedAction(23), openLabel, false),
                                activity.rowParams(10, 56));
                    }
                    // The OEM hold choice needs three conditions: ADB available, platform-21 mode
                    // off, and ClusterCapability reporting support for this activity. If any of
                    // them fails, the choice is left out.
                    if (adbAvailable && !AppPrefs.isPlatform21Cluster(activity)) {
                        ClusterCapability capability = ClusterCapability.INSTANCE;
                        if (ClusterCapability.isSupported(activity)) {
                            EnumValues holdModes = OemClusterHold.entries;
                            String oemDescription = activity.getString(R.string.oem_cluster_map_description);
                            oemDescription.getClass();
                            String oemTitle = HashUtil.addViewAndGetString(layout,
                                    DiPlayActivity.createText(activity, oemDescription, 14, activity.palette.secondaryText, 24),
                                    activity, R.string.oem_cluster_map);
                            // Sized from holdModes so that label i describes holdModes constant i.
                            // The same holdModes list goes to SettingsSelectionCallback variant 2,
                            // so both sides index the same order.
                            ArrayList holdLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(holdModes));
                            for (OemClusterHold holdMode : (Iterable<OemClusterHold>) holdModes) {
                                holdMode.getClass();
                                int ordinal = holdMode.ordinal();
                                int labelRes;
                                // Ordinal 0 maps to off, 1 to component and 2 to package. The
                                // labels therefore follow the declaration order of OemClusterHold,
                                // whatever its constants are named.
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            // A fourth constant in OemClusterHold would reach this
                                            // point. invoke would then return null partway
                                            // through, leaving the section half built, so each new
                                            // constant needs a label here.
                                            ErrorReporter.unreachable();
                                            return null;
                                        }
                                        labelRes = R.string.oem_cluster_hold_package;
                                    } else {
                                        labelRes = R.string.oem_cluster_hold_component;
                                    }
                                } else {
                                    labelRes = R.string.oem_cluster_hold_off;
                                }
                                String label = activity.getString(labelRes);
                                label.getClass();
                                holdLabels.add(label);
                            }
                            // The initial index is the position of the stored hold mode within
                            // holdModes. Whatever indexOf returns, including -1 for a constant
                            // that is absent, is passed through unchanged here.
                            DiPlayActivity.addChoiceRow(activity, layout, oemTitle, holdLabels,
                                    holdModes.indexOf(BydOutputs.oemClusterHoldMode(activity)),
                                    new SettingsSelectionCallback(activity, holdModes, 2), 112);
                        }
                    }
                    int displayState = ClusterDisplays.state;
                    // Null when no display matches the theme. The real size is read only when a
                    // display exists, so point is null exactly when display is null.
                    Display display = VehicleDisplayHelper.findDisplayForTheme(activity);
                    Point point;
                    if (display != null) {
                        point = new Point();
                        display.getRealSize(point);
                    } else {
                        point = null;
                    }
                    // 1 when the cluster is driven over ADB or is the fixed 1920x720 virtual surface
                    int fixedClusterSurface;
                    // Worked cases: ADB available gives 1, whatever the display. Without ADB, a
                    // display whose name equals the expected virtual surface name and whose real
                    // size is 1920x720 gives 1. A different name, a size such as 1280x480, or no
                    // display at all gives 0.
                    if (!adbAvailable) {
                        if (display != null && point != null) {
                            String name = display.getName();
                            name.getClass();
                            int width = point.x;
                            int height = point.y;
                            if (name.equals("fission_bg_xdjaVirtualSurface") && width == 1920 && height == 720) {
                                fixedClusterSurface = 1;
                            } else {
                                fixedClusterSurface = 0;
                            }
                        } else {
                            fixedClusterSurface = 0;
                        }
                    } else {
                        fixedClusterSurface = 1;
                    }
                    IntRange clusterDefaults = AppPrefs.defaultRange;
                    // This flag decides how far the section goes. Everything after the cluster-map
                    // switch sits inside the block it guards, so with the map off the section ends
                    // right after that switch.
                    boolean clusterMapEnabled = AppPrefs.isClusterMapEnabled(activity);
                    String clusterMapTitle = activity.getString(R.string.carplay_map_on_instrument_cluster_experimental);
                    clusterMapTitle.getClass();
                    // The virtual-stream wording is chosen only when there is neither a cluster
                    // display nor ADB. Either one being present selects the on-cluster wording.
                    String clusterMapDescription = display == null && !adbAvailable
                            ? activity.getString(R.string.shows_the_iphone_s_cluster_map_virtual_stream_description)
                            : activity.getString(R.string.shows_the_iphone_s_cluster_map_on_the_instrument_cluster_c);
                    clusterMapDescription.getClass();
                    activity.addClusterSwitchRow(layout, clusterMapTitle, clusterMapDescription, clusterMapEnabled,
                            new SettingsCallback2(26, activity));
                    if (clusterMapEnabled) {
                        String speedometerTitle = activity.getString(R.string.settings_cluster_speedometer);
                        // The switch shows the stored speedometer flag (default false). The
                        // position sliders below are added only when that same flag already reads
                        // true while this code runs.
                        activity.addSwitchRow(layout, speedometerTitle,
                                HashUtil.describe(R.string.settings_cluster_speedometer_description, activity, speedometerTitle),
                                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                .getBoolean("cluster_speedometer_enabled", false), true, new SettingsCallback(12, activity));
                        if (activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                .getBoolean("cluster_speedometer_enabled", false)) {
                            String horizontalTitle = activity.getString(R.string.settings_cluster_speedometer_horizontal);
                            horizontalTitle.getClass();
                            List horizontalSteps = SpeedometerSteps.horizontal;
                            // coerce receives the stored value and the step list, and its result
                            // is passed as the slider's initial argument. The defaults 82, 30, 50
                            // and 85 for x, y, size and opacity apply only while the key has never
                            // been written.
                            int horizontalIndex = SpeedometerSteps.coerce(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getInt("cluster_speedometer_x", 82), horizontalSteps);
                            ActionHandler2 horizontalFormat = new ActionHandler2(2);
                            StepSliderRow horizontalRow = new StepSliderRow(activity, activity, horizontalTitle,
                                    horizontalSteps, horizontalIndex, horizontalFormat);
                            // The header's layout direction is taken from the first configured
                            // locale, so the title and value row is mirrored for a right-to-left
                            // locale. Each of the four speedometer sliders repeats this step.
                            horizontalRow.getChildAt(0)
                                    .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(activity.getResources()
                                    .getConfiguration().getLocales().get(0)));
                            // SettingsCallback variants 14 to 17 handle horizontal, vertical, size
                            // and opacity, in that order. The ActionHandler2 variants 2 to 5 are
                            // passed to the constructors in the same order.
                            horizontalRow.onValueChanged = new SettingsCallback(14, activity);
                            layout.addView(horizontalRow);
                            String verticalTitle = activity.getString(R.string.settings_cluster_speedometer_vertical);
                            verticalTitle.getClass();
                            List verticalSteps = SpeedometerSteps.vertical;
                            int verticalIndex = SpeedometerSteps.coerce(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getInt("cluster_speedometer_y", 30), verticalSteps);
                            ActionHandler2 verticalFormat = new ActionHandler2(3);
                            StepSliderRow verticalRow = new StepSliderRow(activity, activity, verticalTitle,
                                    verticalSteps, verticalIndex, verticalFormat);
                            verticalRow.getChildAt(0)
                                    .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(activity.getResources()
                                    .getConfiguration().getLocales().get(0)));
                            verticalRow.onValueChanged = new SettingsCallback(15, activity);
                            layout.addView(verticalRow);
                            String sizeTitle = activity.getString(R.string.settings_cluster_speedometer_size);
                            sizeTitle.getClass();
                            List sizeSteps = SpeedometerSteps.sizes;
                            int sizeIndex = SpeedometerSteps.coerce(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getInt("cluster_speedometer_size", 50), sizeSteps);
                            ActionHandler2 sizeFormat = new ActionHandler2(4);
                            StepSliderRow sizeRow = new StepSliderRow(activity, activity, sizeTitle, sizeSteps,
                                    sizeIndex, sizeFormat);
                            sizeRow.getChildAt(0)
                                    .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(activity.getResources()
                                    .getConfiguration().getLocales().get(0)));
                            sizeRow.onValueChanged = new SettingsCallback(16, activity);
                            layout.addView(sizeRow);
                            String opacityTitle = activity.getString(R.string.settings_cluster_speedometer_opacity);
                            opacityTitle.getClass();
                            List opacitySteps = SpeedometerSteps.opacities;
                            int opacityIndex = SpeedometerSteps.coerce(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getInt("cluster_speedometer_opacity", 85), opacitySteps);
                            ActionHandler2 opacityFormat = new ActionHandler2(5);
                            StepSliderRow opacityRow = new StepSliderRow(activity, activity, opacityTitle,
                                    opacitySteps, opacityIndex, opacityFormat);
                            opacityRow.getChildAt(0)
                                    .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(activity.getResources()
                                    .getConfiguration().getLocales().get(0)));
                            opacityRow.onValueChanged = new SettingsCallback(17, activity);
                            layout.addView(opacityRow);
                        }
                        String musicTitle = activity.getString(R.string.settings_cluster_music);
                        // Music switch with stored default false, handled by SettingsCallback 20.
                        // The mode choice and the three sliders depend on this flag as read at
                        // build time.
                        activity.addSwitchRow(layout, musicTitle,
                                HashUtil.describe(R.string.settings_cluster_music_description, activity, musicTitle),
                                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                .getBoolean("cluster_music_enabled", false), true, new SettingsCallback(20, activity));
                        if (activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("cluster_music_enabled", false)) {
                            String musicModeTitle = activity.getString(R.string.settings_cluster_music_mode);
                            musicModeTitle.getClass();
                            // Index 1 (permanent) when cluster_music_permanent is true, otherwise
                            // 0 (temporary). This matches the order of the two-label list, and
                            // changes go to SettingsCallback 21.
                            DiPlayActivity.addChoiceRow(activity, layout, musicModeTitle,
                                    ListUtils.of(new String[]{activity.getString(R.string.settings_cluster_music_temporary),
                                    activity.getString(R.string.settings_cluster_music_permanent)}),
                                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getBoolean("cluster_music_permanent", false) ? 1 : 0, new SettingsCallback(21, activity), 96);
                            // Each triple holds a key suffix, a title resource and the stored
                            // value after clamping. x and y are clamped into 5..95 with defaults
                            // 50 and 75; size is clamped into 50..150 with default 100. For
                            // example, a stored x of 2 becomes 5, and a stored size of 180 becomes
                            // 150.
                            for (ValueTriple spec : (List<ValueTriple>) ListUtils.of(new ValueTriple[]{new ValueTriple("x",
                                    R.string.settings_cluster_music_horizontal,
                                    MathUtils.clamp(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_music_x", 50),
                                    5, 95)),
                                    new ValueTriple("y", R.string.settings_cluster_music_vertical,
                                    MathUtils.clamp(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_music_y", 75),
                                    5, 95)),
                                    new ValueTriple("size", R.string.settings_cluster_music_size,
                                    MathUtils.clamp(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getInt("cluster_music_size", 100), 50, 150))})) {
                                String key = (String) spec.first;
                                int labelRes = ((Number) spec.second).intValue();
                                int initialValue = ((Number) spec.third).intValue();
                                String sliderTitle = activity.getString(labelRes);
                                sliderTitle.getClass();
                                // A step of 5 over these ranges gives 5, 10, ..., 95 (19 steps)
                                // for x and y, and 50, 55, ..., 150 (21 steps) for size. The
                                // clamped defaults 50, 75 and 100 all fall on a step.
                                List steps = ListUtils.toList(MathUtils.stepBy(ObjectEquality.areEqual(key, "size")
                                        ? new IntRange(50, 150, 1) : new IntRange(5, 95, 1), 5));
                                ActionHandler2 format = new ActionHandler2(6);
                                // Unlike the speedometer rows, the clamped value itself is passed
                                // as the initial argument; it is not run through a coerce step.
                                StepSliderRow slider = new StepSliderRow(activity, activity, sliderTitle, steps,
                                        initialValue, format);
                                // TaskDispatcher2 variant 14 receives the key suffix, so one
                                // handler type serves all three sliders and tells them apart by x,
                                // y or size.
                                slider.onValueChanged = new TaskDispatcher2(activity, 14, key);
                                View header = slider.getChildAt(0);
                                header.getClass();
                                ViewGroup group = (LinearLayout) header;
                                // Gives the last child of the slider's header row a start margin
                                // of dp(16). The casts require the header to be a LinearLayout
                                // whose children carry LinearLayout.LayoutParams. setLayoutParams
                                // is called again after the edit so the view lays itself out with
                                // the new margin.
                                View lastChild = group.getChildAt(group.getChildCount() - 1);
                                ViewGroup.LayoutParams layoutParams = lastChild.getLayoutParams();
                                layoutParams.getClass();
                                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                                params.setMarginStart(activity.dp(16));
                                lastChild.setLayoutParams(params);
                                layout.addView(slider);
                            }
                        }
                        String centerTitle = activity.getString(R.string.center_map_card);
                        centerTitle.getClass();
                        // Same rule as the cluster-map description: the virtual wording only when
                        // there is neither a display nor ADB.
                        String centerDescription = display == null && !adbAvailable
                                ? activity.getString(R.string.center_map_card_virtual_description)
                                : activity.getString(R.string.center_map_card_description);
                        centerDescription.getClass();
                        IntRange centerDefaults = AppPrefs.defaultRange;
                        activity.addSwitchRow(layout, centerTitle, centerDescription, AppPrefs.isCenterMapCard(activity), true,
                                new SettingsCallback2(27, activity));
                        // Read again from preferences rather than cached. The follow-dashboard and
                        // auto-hide switches appear only when the card flag is on as stored at
                        // this moment; both default to true when unset.
                        if (AppPrefs.isCenterMapCard(activity)) {
                            String followsTitle = activity.getString(R.string.center_map_follows_dashboard);
                            activity.addSwitchRow(layout, followsTitle,
                                    HashUtil.describe(R.string.center_map_follows_dashboard_description, activity, followsTitle),
                                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getBoolean("center_map_follows_dashboard", true), true, new SettingsCallback2(28, activity));
                            String autoHideTitle = activity.getString(R.string.center_map_auto_hide);
                            activity.addSwitchRow(layout, autoHideTitle,
                                    HashUtil.describe(R.string.center_map_auto_hide_description, activity, autoHideTitle),
                                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                    .getBoolean("center_map_auto_hide", true), true, new SettingsCallback2(29, activity));
                        }
                        String sharingTitle = activity.getString(R.string.launcher_map_sharing);
                        // Launcher map sharing defaults to false and is handled by SwitchCallback
                        // variant 0. It is shown whenever the cluster map is on, independent of
                        // the center card.
                        activity.addSwitchRow(layout, sharingTitle,
                                HashUtil.describe(R.string.launcher_map_sharing_description, activity, sharingTitle),
                                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("launcher_map_sharing", false),
                                true, new SwitchCallback(0, activity));
                        if (AppPrefs.isCenterMapCard(activity)) {
                            Handler mainHandler = MainThread.HANDLER;
                            // Granted overlay permission gives a note in the secondary colour.
                            // Missing permission gives a warning-coloured note formatted with this
                            // app's package name.
                            boolean canDrawOverlays = Settings.canDrawOverlays(activity);
                            String overlayStatus;
                            if (canDrawOverlays) {
                                overlayStatus = activity.getString(R.string.center_map_overlay_allowed);
                            } else {
                                overlayStatus = activity.getString(R.string.center_map_overlay_missing, activity.getPackageName());
                            }
                            overlayStatus.getClass();
                            DiPlayPalette overlayPalette = activity.palette;
                            layout.addView(DiPlayActivity.createText(activity, overlayStatus, 14,
                                    canDrawOverlays ? overlayPalette.secondaryText : overlayPalette.warning, 24));
                            MapMonitor monitor = CenterMapPrefs.monitor;
                            // Status text and colour follow whether the auto-hide service is
                            // enabled. Only when it is not is the permissions row
                            // (PermissionAction 25) added; buildConnectionSection adds the same
                            // action when accessibility is off.
                            boolean autoHideActive = ServiceChecks.isAutoHideServiceEnabled(activity);
                            String autoHideStatus;
                            if (autoHideActive) {
                                autoHideStatus = activity.getString(R.string.center_map_auto_hide_active);
                            } else {
                                autoHideStatus = activity.getString(R.string.center_map_auto_hide_needed);
                            }
                            autoHideStatus.getClass();
                            DiPlayPalette statusPalette = activity.palette;
                            layout.addView(DiPlayActivity.createText(activity, autoHideStatus, 14,
                                    autoHideActive ? statusPalette.secondaryText : statusPalette.warning, 24));
                            if (!autoHideActive) {
                                String permissionsLabel = activity.getString(R.string.btn_auto_apply_permissions);
                                permissionsLabel.getClass();
                                layout.addView(activity.createActionRow(new PermissionAction(25, activity), permissionsLabel, false),
                                        activity.rowParams(8, 54));
                            }
                        }
                        // The follow, theme and contrast controls and the dashboard layout
                        // controls need a cluster display or ADB. With neither, the section ends
                        // after the sharing switch and the overlay status rows.
                        if (display != null || adbAvailable) {
                            // Follow mode needs ClusterFollow support and no ADB. With ADB
                            // available, the else branch always runs, giving the safe-area,
                            // dashboard and marker controls instead.
                            if (ClusterFollow.isSupported() && !adbAvailable) {
                                boolean followEnabled = ClusterFollow.isFollowEnabled(activity);
                                String followTitle = activity.getString(R.string.follow_instrument_theme_and_map_card);
                                activity.addSwitchRow(layout, followTitle,
                                        HashUtil.describe(R.string.show_the_side_map_only_when_its_card_is_open_and_switch_to,
                                        activity, followTitle), followEnabled, true, new SettingsCallback2(0, activity));
                                int usageAccess;
                                // checkOpNoThrow returns AppOpsManager.MODE_ALLOWED, which is 0,
                                // when usage-stats access is granted for this uid and package. Any
                                // other mode, such as ignored or default, counts as not granted
                                // here.
                                if (activity.getSystemService(AppOpsManager.class)
                                        .checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
                                        activity.getPackageName()) == 0) {
                                    usageAccess = 1;
                                } else {
                                    usageAccess = 0;
                                }
                                String usageStatus;
                                if (usageAccess != 0) {
                                    usageStatus = activity.getString(R.string.usage_access_enabled);
                                } else {
                                    usageStatus = activity.getString(R.string.usage_access_setup_needed_for_automatic_mode);
                                }
                                usageStatus.getClass();
                                DiPlayPalette usagePalette = activity.palette;
                                // The status text is added first, and the string returned for
                                // automatic_map_setup_adb becomes the setup row's label.
                                // manualText is set to true before the same label is applied again
                                // through setText.
                                String setupLabel = HashUtil.addViewAndGetString(layout,
                                        DiPlayActivity.createText(activity, usageStatus, 14,
                                        usageAccess != 0 ? usagePalette.secondaryText : usagePalette.warning, 24),
                                        activity, R.string.automatic_map_setup_adb);
                                BaselineTextView setupRow = activity.createActionRow(new DiPlayActionTask2(0, activity), setupLabel, false);
                                setupRow.manualText = true;
                                setupRow.setText(setupLabel);
                                layout.addView(setupRow, activity.rowParams(10, 56));
                                // The manual theme choice and its hint are shown only with follow
                                // mode off. With follow mode on, the contrast choice comes
                                // straight after the setup row.
                                if (!followEnabled) {
                                    EnumValues themes = ClusterMode.entries;
                                    String themeTitle = activity.getString(R.string.instrument_theme);
                                    themeTitle.getClass();
                                    ArrayList themeLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(themes));
                                    for (ClusterMode theme : (Iterable<ClusterMode>) themes) {
                                        theme.getClass();
                                        int ordinal = theme.ordinal();
                                        int labelRes;
                                        // Ordinal 0 maps to scenario, 1 to map and 2 to simple. A
                                        // constant beyond these returns null from invoke in the
                                        // same way as the OEM hold loop.
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                if (ordinal != 2) {
                                                    ErrorReporter.unreachable();
                                                    return null;
                                                }
                                                labelRes = R.string.option_theme_simple;
                                            } else {
                                                labelRes = R.string.option_theme_map;
                                            }
                                        } else {
                                            labelRes = R.string.option_theme_scenario;
                                        }
                                        String label = activity.getString(labelRes);
                                        label.getClass();
                                        themeLabels.add(label);
                                    }
                                    // A linear search for the ClusterMode whose name equals the
                                    // theme stored in the cluster-layout preferences; the
                                    // preference is read again on every pass. An unset key gives
                                    // null, which equals no name, so the loop ends with themeMatch
                                    // null.
                                    Iterator themeIterator = ClusterMode.entries.iterator();
                                    Object themeMatch;
                                    do {
                                        if (!themeIterator.hasNext()) {
                                            themeMatch = null;
                                            break;
                                        }
                                        themeMatch = themeIterator.next();
                                    } while (!ObjectEquality.areEqual(((ClusterMode) themeMatch).name(),
                                            activity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).getString("theme", null)));
                                    ClusterMode savedTheme = (ClusterMode) themeMatch;
                                    // A null match falls back to SCENARIO. The initial index is
                                    // therefore that constant's position, never a missing-name -1.
                                    // SettingsSelectionCallback variant 0 receives the same themes
                                    // list.
                                    DiPlayActivity.addChoiceRow(activity, layout, themeTitle, themeLabels,
                                            themes.indexOf(savedTheme == null ? ClusterMode.SCENARIO : savedTheme),
                                            new SettingsSelectionCallback(activity, themes, 0), 112);
                                    String manualHint = activity.getString(R.string.manual_mode_match_the_cluster_theme_here_the_map_cannot_fo);
                                    manualHint.getClass();
                                    layout.addView(DiPlayActivity.createText(activity, manualHint, 14, activity.palette.secondaryText, 24));
                                }
                                EnumValues contrasts = ContrastLevel.entries;
                                String contrastTitle = activity.getString(R.string.instrument_contrast);
                                contrastTitle.getClass();
                                ArrayList contrastLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(contrasts));
                                for (ContrastLevel contrast : (Iterable<ContrastLevel>) contrasts) {
                                    contrast.getClass();
                                    int ordinal = contrast.ordinal();
                                    int labelRes;
                                    // Ordinal 0 maps to default, 1 to light and 2 to dark. The
                                    // label order must follow ContrastLevel's declaration order,
                                    // because the initial index comes from contrasts.
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                ErrorReporter.unreachable();
                                                return null;
                                            }
                                            labelRes = R.string.option_contrast_dark;
                                        } else {
                                            labelRes = R.string.option_contrast_light;
                                        }
                                    } else {
                                        labelRes = R.string.option_contrast_default;
                                    }
                                    String label = activity.getString(labelRes);
                                    label.getClass();
                                    contrastLabels.add(label);
                                }
                                // The same search as for the theme, against the stored contrast
                                // name. An unset or unknown name ends as null and selects DEFAULT
                                // below.
                                Iterator contrastIterator = ContrastLevel.entries.iterator();
                                Object contrastMatch;
                                do {
                                    if (!contrastIterator.hasNext()) {
                                        contrastMatch = null;
                                        break;
                                    }
                                    contrastMatch = contrastIterator.next();
                                } while (!ObjectEquality.areEqual(((ContrastLevel) contrastMatch).name(),
                                        activity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).getString("contrast", null)));
                                ContrastLevel savedContrast = (ContrastLevel) contrastMatch;
                                DiPlayActivity.addChoiceRow(activity, layout, contrastTitle, contrastLabels,
                                        contrasts.indexOf(savedContrast == null ? ContrastLevel.DEFAULT : savedContrast),
                                        new SettingsSelectionCallback(activity, contrasts, 1), 112);
                            } else {
                                if (fixedClusterSurface != 0) {
                                    // A stored safe area is used when present. Otherwise one is
                                    // derived from the stored marker x and y, so the summary
                                    // always has an area to show. This block runs only for the
                                    // fixed 1920x720 surface.
                                    SafeAreaRect area = AppPrefs.getClusterSafeArea(activity);
                                    if (area == null) {
                                        area = VehicleDisplayHelper.defaultSafeArea(AppPrefs.markerX(activity), AppPrefs.markerY(activity));
                                    }
                                    // The six format arguments are width, height, left, top and
                                    // the fixed surface size. For example, an area with left 100,
                                    // top 50, right 1100 and bottom 650 gives 1000, 600, 100, 50,
                                    // 1920 and 720.
                                    Object[] areaArgs = new Object[6];
                                    int top = area.top;
                                    int left = area.left;
                                    areaArgs[0] = area.right - left;
                                    areaArgs[1] = area.bottom - top;
                                    areaArgs[2] = left;
                                    areaArgs[3] = top;
                                    areaArgs[4] = 1920;
                                    areaArgs[5] = 720;
                                    String areaSummary = activity.getString(R.string.safe_area_mapping_summary, areaArgs);
                                    areaSummary.getClass();
                                    String editLabel = HashUtil.addViewAndGetString(layout,
                                            DiPlayActivity.createText(activity, areaSummary, 14, activity.palette.secondaryText, 24),
                                            activity, R.string.cluster_safe_area_edit);
                                    // The edit row uses DiPlayActionTask 28 and the reset row uses
                                    // DiPlayActionTask 29. The chain adds the edit row, then the
                                    // reset row labelled with the returned string, then a hint
                                    // text built from the last returned string.
                                    BaselineTextView editRow = activity.createActionRow(new DiPlayActionTask(28, activity), editLabel, false);
                                    editRow.manualText = true;
                                    editRow.setText(editLabel);
                                    String resetLabel = HashUtil.addRowAndGetString(layout, editRow, activity.rowParams(10, 56),
                                            activity, R.string.cluster_safe_area_reset);
                                    layout.addView(DiPlayActivity.createText(activity,
                                            HashUtil.addRowAndGetString(layout,
                                            activity.createActionRow(new DiPlayActionTask(29, activity), resetLabel, false),
                                            activity.rowParams(10, 56), activity, R.string.cluster_safe_area_hint),
                                            14, activity.palette.secondaryText, 24));
                                }
                                AirPlayInsets layoutDefaults = ChartLayout.smallPadding;
                                List mapSizes = ChartLayout.sizeOptions;
                                EnumValues contents = DashboardContent.entries;
                                DashboardContent content = AppPrefs.dashboardContent(activity);
                                DashboardContent customCard = DashboardContent.MAP_WITH_CUSTOM_CARD;
                                boolean showsCustomCard;
                                // showsCustomCard decides whether the four overlay sliders appear.
                                // It is also handed to DispatchAction together with the content
                                // that was current when the row was built.
                                if (content == customCard) {
                                    showsCustomCard = true;
                                } else {
                                    showsCustomCard = false;
                                }
                                // Held as 0 or 1. When it is 1, the map size, marker and reset
                                // labels below use the turn-card wording instead of the map and
                                // car-marker wording.
                                int showsTurnCard;
                                if (content == DashboardContent.TURN_CARD) {
                                    showsTurnCard = 1;
                                } else {
                                    showsTurnCard = 0;
                                }
                                String dashboardTitle = activity.getString(R.string.dashboard_shows);
                                dashboardTitle.getClass();
                                // Four labels in the order map, turn card, map with turn card, and
                                // map with custom card. The initial index is content's position in
                                // DashboardContent.entries, so the enum must keep that order; -1
                                // is shown as the first label.
                                List contentLabels = ListUtils.of(new String[]{activity.getString(R.string.dashboard_content_map),
                                        activity.getString(R.string.dashboard_content_turn_card),
                                        activity.getString(R.string.dashboard_content_map_with_turn_card),
                                        activity.getString(R.string.dashboard_content_map_with_custom_turn_card)});
                                int contentIndex = contents.indexOf(content);
                                DiPlayActivity.addChoiceRow(activity, layout, dashboardTitle, contentLabels,
                                        contentIndex < 0 ? 0 : contentIndex,
                                        new DispatchAction(contents, activity, content, showsCustomCard), 96);
                                if (showsCustomCard) {
                                    String overlaySizeTitle = activity.getString(R.string.turn_card_overlay_size);
                                    overlaySizeTitle.getClass();
                                    List overlaySizes = TurnCardSteps.sizes;
                                    int overlaySize = AppPrefs.turnCardSize(activity);
                                    // The slider pairs use SettingsCallback2 variants 1/2 for
                                    // size, 3/4 for opacity, 6/7 for horizontal and 8/9 for
                                    // vertical. The first of each pair goes to the constructor and
                                    // the second is set as onValueChanged.
                                    SettingsCallback2 overlaySizeFormat = new SettingsCallback2(1, activity);
                                    StepSliderRow overlaySizeRow = new StepSliderRow(activity, activity, overlaySizeTitle,
                                            overlaySizes, overlaySize, overlaySizeFormat);
                                    overlaySizeRow.onValueChanged = new SettingsCallback2(2, activity);
                                    layout.addView(overlaySizeRow);
                                    String overlayOpacityTitle = activity.getString(R.string.turn_card_overlay_opacity);
                                    overlayOpacityTitle.getClass();
                                    List overlayOpacities = TurnCardSteps.opacities;
                                    int overlayOpacity = AppPrefs.turnCardOpacity(activity);
                                    SettingsCallback2 overlayOpacityFormat = new SettingsCallback2(3, activity);
                                    StepSliderRow overlayOpacityRow = new StepSliderRow(activity, activity, overlayOpacityTitle,
                                            overlayOpacities, overlayOpacity, overlayOpacityFormat);
                                    overlayOpacityRow.onValueChanged = new SettingsCallback2(4, activity);
                                    layout.addView(overlayOpacityRow);
                                    String overlayHorizontalTitle = activity.getString(R.string.turn_card_overlay_horizontal);
                                    overlayHorizontalTitle.getClass();
                                    List overlayHorizontalSteps = TurnCardSteps.horizontal;
                                    int overlayX = AppPrefs.turnCardX(activity);
                                    SettingsCallback2 overlayXFormat = new SettingsCallback2(6, activity);
                                    StepSliderRow overlayXRow = new StepSliderRow(activity, activity, overlayHorizontalTitle,
                                            overlayHorizontalSteps, overlayX, overlayXFormat);
                                    overlayXRow.onValueChanged = new SettingsCallback2(7, activity);
                                    layout.addView(overlayXRow);
                                    String overlayVerticalTitle = activity.getString(R.string.turn_card_overlay_vertical);
                                    overlayVerticalTitle.getClass();
                                    List overlayVerticalSteps = TurnCardSteps.vertical;
                                    int overlayY = AppPrefs.turnCardY(activity);
                                    SettingsCallback2 overlayYFormat = new SettingsCallback2(8, activity);
                                    StepSliderRow overlayYRow = new StepSliderRow(activity, activity, overlayVerticalTitle,
                                            overlayVerticalSteps, overlayY, overlayYFormat);
                                    overlayYRow.onValueChanged = new SettingsCallback2(9, activity);
                                    layout.addView(overlayYRow);
                                    String resetOverlayLabel = activity.getString(R.string.reset_turn_card_overlay);
                                    resetOverlayLabel.getClass();
                                    // The reset row (DiPlayActionTask2 1) is added first, and the
                                    // returned string for turn_card_overlay_note becomes the text
                                    // of the note placed after it.
                                    layout.addView(DiPlayActivity.createText(activity,
                                            HashUtil.addRowAndGetString(layout,
                                            activity.createActionRow(new DiPlayActionTask2(1, activity), resetOverlayLabel, false),
                                            activity.rowParams(10, 56), activity, R.string.turn_card_overlay_note),
                                            14, activity.palette.secondaryText, 24));
                                }
                                if (fixedClusterSurface == 0) {
                                    String mapSizeTitle = activity.getString(showsTurnCard != 0 ? R.string.turn_card_size
                                            : R.string.cluster_map_size);
                                    mapSizeTitle.getClass();
                                    // The label order must match the order of
                                    // ChartLayout.sizeOptions. An unknown stored size is shown as
                                    // the first label.
                                    List mapSizeLabels = ListUtils.of(new String[]{activity.getString(R.string.cluster_size_standard),
                                            activity.getString(R.string.cluster_size_larger),
                                            activity.getString(R.string.cluster_size_largest),
                                            activity.getString(R.string.cluster_size_smallest)});
                                    int mapSizeIndex = mapSizes.indexOf(AppPrefs.clusterMapSize(activity));
                                    DiPlayActivity.addChoiceRow(activity, layout, mapSizeTitle, mapSizeLabels,
                                            mapSizeIndex < 0 ? 0 : mapSizeIndex, new SettingsAction(activity, mapSizes, 0), 112);
                                }
                                // The marker rows appear unless the fixed surface is active and a
                                // safe area is stored. For example, on the fixed surface with no
                                // stored area they are still shown, and on any other display they
                                // always are.
                                if (fixedClusterSurface == 0 || AppPrefs.getClusterSafeArea(activity) == null) {
                                    String markerXTitle = activity.getString(showsTurnCard != 0 ? R.string.turn_card_horizontal
                                            : R.string.car_marker_horizontal);
                                    markerXTitle.getClass();
                                    List horizontalSteps = ChartLayout.xDefaults;
                                    int markerX = AppPrefs.markerX(activity);
                                    SettingsCallback2 markerXFormat = new SettingsCallback2(10, activity);
                                    StepSliderRow markerXRow = new StepSliderRow(activity, activity, markerXTitle,
                                            horizontalSteps, markerX, markerXFormat);
                                    markerXRow.onValueChanged = new SettingsCallback2(11, activity);
                                    // Besides onValueChanged, each marker slider gets a separate
                                    // onTrackingStopped action: DiPlayActionTask2 2 for x and 4
                                    // for y.
                                    markerXRow.onTrackingStopped = new DiPlayActionTask2(2, activity);
                                    layout.addView(markerXRow);
                                    String markerYTitle = activity.getString(showsTurnCard != 0 ? R.string.turn_card_vertical
                                            : R.string.car_marker_vertical);
                                    markerYTitle.getClass();
                                    List verticalSteps = ChartLayout.yDefaults;
                                    int markerY = AppPrefs.markerY(activity);
                                    SettingsCallback2 markerYFormat = new SettingsCallback2(12, activity);
                                    StepSliderRow markerYRow = new StepSliderRow(activity, activity, markerYTitle,
                                            verticalSteps, markerY, markerYFormat);
                                    markerYRow.onValueChanged = new SettingsCallback2(13, activity);
                                    markerYRow.onTrackingStopped = new DiPlayActionTask2(4, activity);
                                    layout.addView(markerYRow);
                                    String resetMarkerLabel = activity.getString(showsTurnCard != 0 ? R.string.reset_turn_card_to_centre
                                            : R.string.reset_car_marker_to_centre);
                                    resetMarkerLabel.getClass();
                                    // The reset row (DiPlayActionTask2 5) is added inside the
                                    // title argument. Its returned string titles the small-window
                                    // choice, whose labels run off, on and auto. The stored mode
                                    // is used directly as the index, so mode 0, 1 or 2 selects the
                                    // label in that position.
                                    DiPlayActivity.addChoiceRow(activity, layout,
                                            HashUtil.addRowAndGetString(layout,
                                            activity.createActionRow(new DiPlayActionTask2(5, activity), resetMarkerLabel, false),
                                            activity.rowParams(10, 56), activity, R.string.cluster_small_window_marker),
                                            ListUtils.of(new String[]{activity.getString(R.string.cluster_small_window_off),
                                            activity.getString(R.string.cluster_small_window_on),
                                            activity.getString(R.string.cluster_small_window_auto)}),
                                            AppPrefs.smallWindowMode(activity), new SettingsCallback2(14, activity), 112);
                                    String smallWindowHintText = activity.getString(R.string.cluster_small_window_marker_description);
                                    smallWindowHintText.getClass();
                                    TextView smallWindowHint = DiPlayActivity.createText(activity, smallWindowHintText, 14,
                                            activity.palette.secondaryText, 24);
                                    // The hint is given dp(8) of top padding and dp(6) of bottom
                                    // padding before it is added after the choice row.
                                    smallWindowHint.setPadding(0, activity.dp(8), 0, activity.dp(6));
                                    layout.addView(smallWindowHint);
                                    // Only mode 2 (auto) shows a status line. It reports in this
                                    // order: an ADB session, then usage access, then a warning
                                    // with a grant row.
                                    if (AppPrefs.smallWindowMode(activity) == 2) {
                                        boolean flagsReady = ClusterFlags.initialized;
                                        AtomicBoolean connecting = AdbState.connecting;
                                        AdbSession session = AdbState.session;
                                        // The ADB session is checked first. With an active
                                        // session, the device name is shown and the grant row
                                        // never appears, even when usage access is missing.
                                        if (session != null) {
                                            String adbStatus = activity.getString(R.string.cluster_small_window_adb_ok, session.deviceName);
                                            adbStatus.getClass();
                                            TextView statusView = DiPlayActivity.createText(activity, adbStatus, 14,
                                                    activity.palette.secondaryText, 24);
                                            statusView.setPadding(0, activity.dp(4), 0, activity.dp(4));
                                            layout.addView(statusView);
                                        } else if (activity.getSystemService(AppOpsManager.class)
                                                .checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
                                                activity.getPackageName()) == 0) {
                                            String accessStatus = activity.getString(R.string.cluster_small_window_access_ok);
                                            accessStatus.getClass();
                                            TextView statusView = DiPlayActivity.createText(activity, accessStatus, 14,
                                                    activity.palette.secondaryText, 24);
                                            statusView.setPadding(0, activity.dp(4), 0, activity.dp(4));
                                            layout.addView(statusView);
                                        } else {
                                            String missingStatus = activity.getString(R.string.cluster_small_window_access_missing);
                                            missingStatus.getClass();
                                            TextView statusView = DiPlayActivity.createText(activity, missingStatus, 14,
                                                    activity.palette.warning, 24);
                                            statusView.setPadding(0, activity.dp(4), 0, activity.dp(4));
                                            String grantLabel = HashUtil.addViewAndGetString(layout, statusView, activity,
                                                    R.string.cluster_small_window_grant_access);
                                            layout.addView(activity.createActionRow(new DiPlayActionTask2(6, activity), grantLabel, false),
                                                    activity.rowParams(6, 56));
                                        }
                                    }
                                    // Any nonzero mode, 1 or 2, adds the small-window position
                                    // sliders. They reuse horizontalSteps and verticalSteps from
                                    // the marker sliders, so both pairs share the same step lists.
                                    if (AppPrefs.smallWindowMode(activity) != 0) {
                                        String smallXTitle = activity.getString(R.string.cluster_small_window_horizontal);
                                        smallXTitle.getClass();
                                        int smallX = AppPrefs.smallWindowX(activity);
                                        SettingsCallback2 smallXFormat = new SettingsCallback2(15, activity);
                                        StepSliderRow smallXRow = new StepSliderRow(activity, activity, smallXTitle,
                                                horizontalSteps, smallX, smallXFormat);
                                        smallXRow.onValueChanged = new SettingsCallback2(16, activity);
                                        smallXRow.onTrackingStopped = new DiPlayActionTask2(7, activity);
                                        layout.addView(smallXRow);
                                        String smallYTitle = activity.getString(R.string.cluster_small_window_vertical);
                                        smallYTitle.getClass();
                                        int smallY = AppPrefs.smallWindowY(activity);
                                        SettingsCallback2 smallYFormat = new SettingsCallback2(17, activity);
                                        StepSliderRow smallYRow = new StepSliderRow(activity, activity, smallYTitle,
                                                verticalSteps, smallY, smallYFormat);
                                        smallYRow.onValueChanged = new SettingsCallback2(18, activity);
                                        smallYRow.onTrackingStopped = new DiPlayActionTask2(8, activity);
                                        layout.addView(smallYRow);
                                        // The card theme choice, the preview and the card sliders
                                        // appear only when the stored dashboard content is the map
                                        // with custom card.
                                        if (AppPrefs.dashboardContent(activity) == customCard) {
                                            String cardThemeTitle = activity.getString(R.string.cluster_small_window_card_theme);
                                            cardThemeTitle.getClass();
                                            // The stored card theme is clamped into 0..2 before it
                                            // is used as the index, so a stored 5 is shown as the
                                            // third label (night) and a negative value is shown as
                                            // the first (follow).
                                            DiPlayActivity.addChoiceRow(activity, layout, cardThemeTitle,
                                                    ListUtils.of(new String[]{activity.getString(R.string.cluster_small_window_card_theme_follow),
                                                    activity.getString(R.string.turn_card_theme_day),
                                                    activity.getString(R.string.turn_card_theme_night)}),
                                                    MathUtils.clamp(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                                                    .getInt("cluster_small_window_card_theme", 0), 0, 2),
                                                    new SettingsCallback2(19, activity), 96);
                                            // The preview must exist before the sliders, because
                                            // the size, x and y handlers (SettingsAction2 variants
                                            // 0, 1 and 2) receive this same view. Opacity uses
                                            // SettingsCallback2 24 and does not get the preview.
                                            CardPreview preview = new CardPreview(activity);
                                            layout.addView(preview, new LinearLayout.LayoutParams(-1, activity.dp(240)));
                                            String cardSizeTitle = activity.getString(R.string.cluster_small_window_card_size);
                                            cardSizeTitle.getClass();
                                            List cardSizes = TurnCardSteps.sizes;
                                            int cardSize = AppPrefs.smallCardSize(activity);
                                            SettingsCallback2 cardSizeFormat = new SettingsCallback2(20, activity);
                                            StepSliderRow cardSizeRow = new StepSliderRow(activity, activity, cardSizeTitle,
                                                    cardSizes, cardSize, cardSizeFormat);
                                            cardSizeRow.onValueChanged = new SettingsAction2(activity, preview, 0);
                                            layout.addView(cardSizeRow);
                                            String cardXTitle = activity.getString(R.string.cluster_small_window_card_horizontal);
                                            cardXTitle.getClass();
                                            List cardHorizontalSteps = TurnCardSteps.cardHorizontal;
                                            int cardX = AppPrefs.smallCardX(activity);
                                            SettingsCallback2 cardXFormat = new SettingsCallback2(21, activity);
                                            StepSliderRow cardXRow = new StepSliderRow(activity, activity, cardXTitle,
                                                    cardHorizontalSteps, cardX, cardXFormat);
                                            cardXRow.onValueChanged = new SettingsAction2(activity, preview, 1);
                                            layout.addView(cardXRow);
                                            String cardYTitle = activity.getString(R.string.cluster_small_window_card_vertical);
                                            cardYTitle.getClass();
                                            List cardVerticalSteps = TurnCardSteps.cardVertical;
                                            int cardY = AppPrefs.smallCardY(activity);
                                            SettingsCallback2 cardYFormat = new SettingsCallback2(22, activity);
                                            StepSliderRow cardYRow = new StepSliderRow(activity, activity, cardYTitle,
                                                    cardVerticalSteps, cardY, cardYFormat);
                                            cardYRow.onValueChanged = new SettingsAction2(activity, preview, 2);
                                            layout.addView(cardYRow);
                                            String cardOpacityTitle = activity.getString(R.string.cluster_small_window_card_opacity);
                                            cardOpacityTitle.getClass();
                                            List cardOpacities = TurnCardSteps.opacities;
                                            int cardOpacity = AppPrefs.smallCardOpacity(activity);
                                            SettingsCallback2 cardOpacityFormat = new SettingsCallback2(23, activity);
                                            StepSliderRow cardOpacityRow = new StepSliderRow(activity, activity, cardOpacityTitle,
                                                    cardOpacities, cardOpacity, cardOpacityFormat);
                                            cardOpacityRow.onValueChanged = new SettingsCallback2(24, activity);
                                            layout.addView(cardOpacityRow);
                                        }
                                        String smallWindowNote = activity.getString(R.string.cluster_small_window_hint);
                                        smallWindowNote.getClass();
                                        TextView noteView = DiPlayActivity.createText(activity, smallWindowNote, 14,
                                                activity.palette.secondaryText, 24);
                                        noteView.setPadding(0, activity.dp(10), 0, 0);
                                        layout.addView(noteView);
                                    }
                                }
                                // The stream-pause switch is read from the outputs preferences
                                // with default false and is shown only when the fixed surface is
                                // not in use.
                                if (fixedClusterSurface == 0) {
                                    String pauseTitle = activity.getString(R.string.dashboard_map_only_in_small_and_full_navi);
                                    String pauseDescription = HashUtil.describe(R.string.dashboard_map_only_in_small_and_full_navi_description,
                                            activity, pauseTitle);
                                    List outputKeys = BydOutputs.outputKeys;
                                    activity.addSwitchRow(layout, pauseTitle, pauseDescription,
                                            activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE)
                                            .getBoolean("cluster_stream_pause", false), true, new SettingsCallback2(25, activity));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Object[] args = new Object[1];
                    DiPlayActivity activity = this.activity;
                    // The channel number is turned into text by activity.channelLabel and
                    // formatted into the single-argument channel summary. The resulting String is
                    // returned to the caller.
                    int channel = (Integer) o;
                    args[0] = activity.channelLabel(channel);
                    return activity.getString(R.string.wifi_direct_channel_summary, args);
                }
            case 4:
                {
                    DiPlayActivity activity = this.activity;
                    // Adds an intro text and three action rows. Each returned string labels the
                    // next row: permissions, then Bluetooth settings, then connection help. They
                    // are handled by DiPlayActionTask2 variants 24, 25 and 26.
                    LinearLayout layout = (LinearLayout) o;
                    layout.getClass();
                    String intro = activity.getString(R.string.nearby_devices_connects_your_iphone_microphone_enables_sir);
                    intro.getClass();
                    String permissionsLabel = HashUtil.addViewAndGetString(layout,
                            DiPlayActivity.createText(activity, intro, 16, activity.palette.secondaryText, 24), activity,
                            R.string.app_permissions);
                    String bluetoothLabel = HashUtil.addRowAndGetString(layout,
                            activity.createActionRow(new DiPlayActionTask2(24, activity), permissionsLabel, false),
                            activity.rowParams(16, 60), activity, R.string.bluetooth_settings);
                    String helpLabel = HashUtil.addRowAndGetString(layout,
                            activity.createActionRow(new DiPlayActionTask2(25, activity), bluetoothLabel, false),
                            activity.rowParams(10, 60), activity, R.string.wireless_connection_help);
                    layout.addView(activity.createActionRow(new DiPlayActionTask2(26, activity), helpLabel, false),
                            activity.rowParams(10, 60));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    List outputKeys = BydOutputs.outputKeys;
                    // The flag is written first. Bluetooth access is requested only when turning
                    // on, and the bridge then receives the switch's raw value, so turning off
                    // never asks for access.
                    HashUtil.putBoolean(activity, "diplay_byd_outputs", Context.MODE_PRIVATE, "cluster_song", enabled);
                    if (enabled) {
                        activity.requestBluetoothAccess();
                    }
                    boolean flagsReady = ClusterFlags.initialized;
                    ClusterSongBridge.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    List outputKeys = BydOutputs.outputKeys;
                    // Unlike variant 5, this does not pass the switch value to the bridge. The
                    // enabled state is recomputed from the stored flags through
                    // isClusterSongEnabled, and only when the bridge already holds a context; with
                    // a null context only the flag is written.
                    HashUtil.putBoolean(activity, "diplay_byd_outputs", Context.MODE_PRIVATE, "cluster_song_on_change", enabled);
                    boolean flagsReady = ClusterFlags.initialized;
                    SongState songState = ClusterSongBridge.state;
                    Context context = ClusterSongBridge.context;
                    if (context != null) {
                        ClusterSongBridge.setEnabled(BydOutputs.isClusterSongEnabled(context));
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    // Variants 7 and 8 delegate fully to the activity's toggle setters and write
                    // no preference here.
                    activity.setQuickToggle(enabled);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    activity.setSecondaryToggle(enabled);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Object[] args = new Object[2];
                    Context context = this.activity;
                    int channel = (Integer) o;
                    // Formats the media-channel summary from a fixed label and the channel in
                    // decimal, so channel 3 gives the label and "3". buildMusicBufferSection uses
                    // a variant 9 instance both for the initial row text and for its chooser
                    // dialog.
                    args[0] = context.getString(R.string.contrib_audio_home_media_channel_label);
                    args[1] = String.valueOf(channel);
                    return context.getString(R.string.contrib_audio_home_choice_summary, args);
                }
            case 10:
                {
                    DiPlayActivity activity = this.activity;
                    LinearLayout layout = (LinearLayout) o;
                    layout.getClass();
                    String intro = activity.getString(R.string.choose_how_to_connect_follow_the_setup_steps_and_save_your);
                    intro.getClass();
                    String setupLabel = HashUtil.addViewAndGetString(layout,
                            DiPlayActivity.createText(activity, intro, 16, activity.palette.secondaryText, 24), activity,
                            R.string.open_connection_setup);
                    // DispatchTask3 is given the activity class together with the name and
                    // descriptor of openConnectionSetupFromSettings. The row's action is bound to
                    // that method rather than to a numbered variant.
                    layout.addView(activity.createActionRow(new DispatchTask3(0, activity, DiPlayActivity.class,
                            "openConnectionSetupFromSettings", "openConnectionSetupFromSettings()V", 0, 17), setupLabel, false),
                            activity.rowParams(12, 60));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    activity.getClass();
                    // Writes the wheel-key flag into the wheel map zoom preferences with apply(),
                    // then refreshes the wheel key service and redraws the activity UI, in that
                    // order. activity.getClass() fails at once on a null activity.
                    activity.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).edit().putBoolean("siri_key", enabled)
                            .apply();
                    WheelKeyService service = WheelKeyService.activeService;
                    AccessibilityWheelHelper.refreshService();
                    activity.refreshUi();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    DiPlayActivity activity = this.activity;
                    LinearLayout layout = (LinearLayout) o;
                    layout.getClass();
                    // The label and the enabled state both follow savingReport. A section built
                    // during a save shows the saving text on a disabled row. The row is kept in
                    // activity.saveReportButton.
                    String saveLabel = activity.getString(activity.savingReport ? R.string.saving_report
                            : R.string.save_diagnostic_report);
                    saveLabel.getClass();
                    BaselineTextView saveRow = activity.createActionRow(new DiPlayActionTask2(12, activity), saveLabel, false);
                    saveRow.setEnabled(!activity.savingReport);
                    activity.saveReportButton = saveRow;
                    String locationLabel = HashUtil.addRowAndGetString(layout, saveRow, activity.rowParams(10, 60), activity,
                            R.string.choose_save_location);
                    String phoneLabel = HashUtil.addRowAndGetString(layout,
                            activity.createActionRow(new DiPlayActionTask2(13, activity), locationLabel, false),
                            activity.rowParams(10, 60), activity, R.string.settings_report_on_phone);
                    // The phone-report row (DiPlayActionTask2 14) is added inside this expression.
                    // TextJoin.concat then joins its returned string with the privacy text into
                    // one note, which gets dp(12) of top padding.
                    TextView privacyNote = DiPlayActivity.createText(activity,
                            TextJoin.concat(HashUtil.addRowAndGetString(layout,
                            activity.createActionRow(new DiPlayActionTask2(14, activity), phoneLabel, false),
                            activity.rowParams(10, 60), activity, R.string.reports_save_to_downloads_diplay),
                            activity.getString(R.string.nothing_is_sent_automatically_protocol_payloads_and_creden)), 14,
                            activity.palette.secondaryText, 24);
                    privacyNote.setPadding(0, activity.dp(12), 0, 0);
                    String fpsTitle = HashUtil.addViewAndGetString(layout, privacyNote, activity, R.string.settings_fps_counter);
                    String fpsDescription = activity.getString(R.string.settings_fps_counter_description);
                    fpsDescription.getClass();
                    IntRange defaults = AppPrefs.defaultRange;
                    // The FPS counter switch reads its stored value with default false and is
                    // handled by SwitchCallback 4.
                    activity.addSwitchRow(layout, fpsTitle, fpsDescription,
                            activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("fps_counter", false), true,
                            new SwitchCallback(4, activity));
                    return Unit.INSTANCE;
                }
            case 13:
                return setBtSuspendDuringCarPlay(o);
            case 14:
                {
                    DiPlayActivity activity = this.activity;
                    boolean enabled = (Boolean) o;
                    List outputKeys = BydOutputs.outputKeys;
                    // commit() writes synchronously, so the new value is on disk before the
                    // outputs update runs. Variants 15 and 16 follow the same write-then-update
                    // order.
                    activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putBoolean("battery_to_iphone", enabled)
                            .commit();
                    activity.updateBydOutputs(enabled);
                    return Unit.INSTANCE;
                }
            case 15:
                return setWheelSpeedToIphone(o);
            case 16:
                return setVideoWhileParked(o);
            case 17:
                return buildConnectionSection(o);
            case 18:
                return buildUsbChargingSection(o);
            case 19:
                return buildAppearanceSection(o);
            case 20:
                return buildDisplayExtrasSection(o);
            case 21:
                return buildAudioVideoSection(o);
            case 22:
                return showChannelPreviewUnavailable(o);
            case 23:
                return attachSettingsLayout(o);
            case 24:
                return buildMusicBufferSection(o);
            case 25:
                return setCarHotspotAutoEnable(o);
            case 26:
                return buildVehicleSection(o);
            case 27:
                return importSettings(o);
            case 28:
                return showImportResult(o);
            default:
                {
                    // Expects a String. A non-String throws ClassCastException, and null fails the
                    // getClass check. The text comes from the backup_other_addresses format with
                    // that single argument.
                    Context context = this.activity;
                    Object[] args = new Object[1];
                    String address = (String) (args[0] = (String) o);
                    address.getClass();
                    String text = context.getString(R.string.backup_other_addresses, args);
                    text.getClass();
                    return text;
                }
        }
    }

    /**
     * Builds the connection section. It has two auto-connect switches, a default-mode choice, a
     * startup row, the auto-confirm switch with either a permissions row or a success hint, a
     * repair row with its hint, and finally the phone chooser row.
     */
    private final Object buildConnectionSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        String[] modeLabels = new String[3];
        DiPlayActivity activity = this.activity;
        String autoConnectTitle = activity.getString(R.string.connect_when_diplay_opens);
        autoConnectTitle.getClass();
        String autoConnectDescription = activity.getString(R.string.default_connection_description);
        autoConnectDescription.getClass();
        // Both switches read the "diplay" preferences file with default false. They are handled by
        // SwitchCallback 11 and 12.
        activity.addSwitchRow(layout, autoConnectTitle, autoConnectDescription,
                activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getBoolean("auto_connect", false), true,
                new SwitchCallback(11, activity));
        String bluetoothTitle = activity.getString(R.string.connect_when_iphone_bluetooth_connects);
        activity.addSwitchRow(layout, bluetoothTitle,
                HashUtil.describe(R.string.connect_when_iphone_bluetooth_connects_description, activity, bluetoothTitle),
                activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getBoolean("connect_on_phone_bluetooth", false), true,
                new SwitchCallback(12, activity));
        String modeTitle = activity.getString(R.string.default_connection_mode);
        modeTitle.getClass();
        // The labels must stay in the order last used, wireless, USB. The initial index below is
        // taken from ConnectionMode.entries, so label i has to describe constant i.
        modeLabels[0] = activity.getString(R.string.default_connection_last_used);
        modeLabels[1] = activity.getString(R.string.default_connection_wireless);
        modeLabels[2] = activity.getString(R.string.default_connection_usb);
        List modeList = ListUtils.of(modeLabels);
        // Worked case: with no stored mode savedMode is null. No constant's key equals null, so
        // the loop ends with match null and LAST_USED is selected. A stored key that equals a
        // constant's key selects that constant's index.
        String savedMode = activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getString("default_connection_mode", null);
        ConnectionMode.companion.getClass();
        EnumValues modes = ConnectionMode.entries;
        Iterator iterator = modes.iterator();
        Object match;
        do {
            EnumIterator enumIterator = (EnumIterator) iterator;
            if (!enumIterator.hasNext()) {
                match = null;
                break;
            }
            match = enumIterator.next();
        } while (!((ConnectionMode) match).key.equals(savedMode));
        ConnectionMode mode = (ConnectionMode) match;
        DiPlayActivity.addChoiceRow(activity, layout, modeTitle, modeList,
                modes.indexOf(mode == null ? ConnectionMode.LAST_USED : mode), new SettingsSelectionCallback(activity, modes, 3), 96);
        // addStartupRow receives two resource ids and four handlers: DiPlayActionTask2 29,
        // DiPlayActionTask 0, IndexedAction 24 and SwitchCallback 13.
        activity.addStartupRow(layout, R.string.open_after_the_car_starts,
                R.string.availability_depends_on_your_head_unit_s_startup_settings, new DiPlayActionTask2(29, activity),
                new DiPlayActionTask(0, activity), new IndexedAction(24), new SwitchCallback(13, activity));
        // The auto-confirm switch shows whether the accessibility feature is enabled, not a stored
        // preference. Its state also decides which of the two rows below is added.
        boolean accessibilityEnabled = Feature.ACCESSIBILITY.isEnabled(activity);
        String autoConfirmTitle = activity.getString(R.string.usb_auto_confirm_title);
        activity.addSwitchRow(layout, autoConfirmTitle, HashUtil.describe(R.string.usb_auto_confirm_subtitle, activity, autoConfirmTitle),
                accessibilityEnabled, true, new SwitchCallback(14, activity));
        // When accessibility is off, a permissions row is added, using the same PermissionAction
        // 25 as the cluster section but with true as the last argument. When it is on, a
        // success-coloured hint is added instead.
        if (!accessibilityEnabled) {
            String permissionsLabel = activity.getString(R.string.btn_auto_apply_permissions);
            permissionsLabel.getClass();
            layout.addView(activity.createActionRow(new PermissionAction(25, activity), permissionsLabel, true),
                    activity.rowParams(8, 54));
        } else {
            String activeHint = activity.getString(R.string.usb_auto_confirm_active_hint);
            activeHint.getClass();
            TextView hintView = DiPlayActivity.createText(activity, activeHint, 14, activity.palette.success, 24);
            hintView.setPadding(0, activity.dp(4), 0, activity.dp(8));
            layout.addView(hintView);
        }
        String repairLabel = activity.getString(R.string.boot_start_repair);
        repairLabel.getClass();
        // The repair row (DiPlayActionTask 2) is added inside this expression. The returned string
        // for boot_start_repair_desc becomes the hint text below it.
        TextView repairHint = DiPlayActivity.createText(activity,
                HashUtil.addRowAndGetString(layout, activity.createActionRow(new DiPlayActionTask(2, activity), repairLabel, false),
                activity.rowParams(6, 56), activity, R.string.boot_start_repair_desc),
                14, activity.palette.secondaryText, 24);
        repairHint.setPadding(0, activity.dp(8), 0, activity.dp(6));
        layout.addView(repairHint);
        String prefix = activity.getString(R.string.choose_iphone_prefix);
        // With no stored phone name, the label uses a fixed English default after the prefix.
        // Otherwise the stored name is appended directly.
        String phoneName = activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getString("phone_name", null);
        String chooseLabel = prefix + (phoneName == null ? "Your iPhone" : phoneName);
        layout.addView(activity.createActionRow(new DiPlayActionTask2(28, activity), chooseLabel, false),
                activity.rowParams(12, 60));
        return Unit.INSTANCE;
    }

    /**
     * Same write-then-reapply order as variant 0. Turning on also requests Bluetooth access after
     * the reapply; turning off only writes and reapplies.
     */
    private final Object setBtSuspendDuringCarPlay(Object o) {
        boolean enabled = (Boolean) o;
        IntRange defaults = AppPrefs.defaultRange;
        DiPlayActivity activity = this.activity;
        activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("bt_suspend_during_carplay", enabled)
                .apply();
        activity.applyAirPlaySettings();
        if (enabled) {
            activity.requestBluetoothAccess();
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes with commit() before calling the outputs update with the same value, following the
     * same order as variant 14.
     */
    private final Object setWheelSpeedToIphone(Object o) {
        boolean enabled = (Boolean) o;
        List outputKeys = BydOutputs.outputKeys;
        DiPlayActivity activity = this.activity;
        activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putBoolean("wheel_speed_to_iphone", enabled)
                .commit();
        activity.updateBydOutputs(enabled);
        return Unit.INSTANCE;
    }

    /**
     * Same synchronous write and update order as variants 14 and 15, for the parked-video flag.
     */
    private final Object setVideoWhileParked(Object o) {
        boolean enabled = (Boolean) o;
        List outputKeys = BydOutputs.outputKeys;
        DiPlayActivity activity = this.activity;
        activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putBoolean("video_while_parked", enabled).commit();
        activity.updateBydOutputs(enabled);
        return Unit.INSTANCE;
    }

    /**
     * Builds the USB charging choice and its description. SettingsSelectionCallback variant 4
     * receives the same entries list from which the initial index is taken.
     */
    private final Object buildUsbChargingSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        String[] chargingLabels = new String[3];
        DiPlayActivity activity = this.activity;
        String chargingTitle = activity.getString(R.string.settings_usb_charging);
        chargingTitle.getClass();
        chargingLabels[0] = activity.getString(R.string.settings_usb_charging_normal);
        chargingLabels[1] = activity.getString(R.string.settings_usb_charging_reduced);
        chargingLabels[2] = activity.getString(R.string.settings_usb_charging_low);
        List chargingList = ListUtils.of(chargingLabels);
        IntRange defaults = AppPrefs.defaultRange;
        UsbChargingCurrent chargingMode = AppPrefs.usbChargingMode(activity);
        EnumValues chargingModes = UsbChargingCurrent.entries;
        // The labels normal, reduced and low must stay in the order of UsbChargingCurrent.entries.
        DiPlayActivity.addChoiceRow(activity, layout, chargingTitle, chargingList, chargingModes.indexOf(chargingMode),
                new SettingsSelectionCallback(activity, chargingModes, 4), 96);
        String chargingDescription = activity.getString(R.string.settings_usb_charging_description);
        chargingDescription.getClass();
        layout.addView(DiPlayActivity.createText(activity, chargingDescription, 14, activity.palette.secondaryText, 24));
        return Unit.INSTANCE;
    }

    /**
     * Builds the appearance section. It has the theme choice, night-mode source with hidden
     * ambient and schedule groups, picture adjustments, size, resolution, frame rate, dock,
     * picture-in-picture rows, interface size and, when not already in the full layout, a
     * force-full-layout switch.
     */
    private final Object buildAppearanceSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        String[] appearanceLabels = new String[3];
        DiPlayActivity activity = this.activity;
        String appearanceTitle = activity.getString(R.string.settings_app_appearance);
        appearanceTitle.getClass();
        appearanceLabels[0] = activity.getString(R.string.settings_app_appearance_dark);
        appearanceLabels[1] = activity.getString(R.string.settings_app_appearance_light);
        appearanceLabels[2] = activity.getString(R.string.settings_app_appearance_auto);
        List appearanceList = ListUtils.of(appearanceLabels);
        IntRange defaults = AppPrefs.defaultRange;
        AppAppearance appearance = AppPrefs.appearanceMode(activity);
        EnumValues appearanceModes = AppAppearance.entries;
        DiPlayActivity.addChoiceRow(activity, layout, appearanceTitle, appearanceList, appearanceModes.indexOf(appearance),
                new SettingsSelectionCallback(activity, appearanceModes, 5), 96);
        String appearanceDescription = activity.getString(R.string.settings_app_appearance_description);
        appearanceDescription.getClass();
        layout.addView(DiPlayActivity.createText(activity, appearanceDescription, 14, activity.palette.secondaryText, 24));
        ScheduleType nightSource = AppPrefs.nightModeSource(activity);
        // The ambient and schedule sections start VISIBLE or GONE depending on the stored
        // night source.
        LinearLayout ambientSection = activity.createSection();
        ambientSection.setVisibility(nightSource == ScheduleType.AMBIENT ? View.VISIBLE : View.GONE);
        LinearLayout scheduleSection = activity.createSection();
        scheduleSection.setVisibility(nightSource == ScheduleType.SCHEDULE ? View.VISIBLE : View.GONE);
        String nightTitle = activity.getString(R.string.carplay_night_mode);
        nightTitle.getClass();
        ArrayList nightLabels = activity.nightModeLabels();
        EnumValues nightSources = ScheduleType.entries;
        // Both groups are created before this choice so that DispatchFunction variant 2 can
        // receive them. They are added to the layout only after the hint texts, so they appear
        // below the hints.
        DiPlayActivity.addChoiceRow(activity, layout, nightTitle, nightLabels, nightSources.indexOf(nightSource),
                new DispatchFunction(activity, nightSources, ambientSection, scheduleSection, 2), 96);
        // Chinese text is joined without a space
        String separator = ObjectEquality.areEqual(activity.getResources().getConfiguration().getLocales().get(0).getLanguage(), "zh") ? "" : " ";
        Object[] thresholdArgs = new Object[2];
        TextView nightHint = DiPlayActivity.createText(activity,
                activity.getString(R.string.carplay_night_hint) + separator + activity.getString(R.string.carplay_night_time_note), 14,
                activity.palette.secondaryText, 24);
        nightHint.setPadding(0, 0, 0, activity.dp(18));
        TextView ambientHint = DiPlayActivity.createText(activity,
                HashUtil.addViewAndGetString(layout, nightHint, activity, R.string.carplay_night_ambient_hint), 14,
                activity.palette.secondaryText, 24);
        ambientHint.setPadding(0, 0, 0, activity.dp(18));
        // The threshold title is stored straight into the first format argument. The second
        // argument is the threshold summary with the stored threshold value. The two are joined
        // through the shared two-argument choice summary format.
        String thresholdTitle = (String) (thresholdArgs[0] = HashUtil.addViewAndGetString(ambientSection, ambientHint, activity,
                R.string.ambient_light_threshold_title));
        thresholdArgs[1] = activity.getString(R.string.ambient_light_threshold_summary,
                Integer.valueOf(AppPrefs.ambientThreshold(activity).value));
        String thresholdSummary = activity.getString(R.string.contrib_audio_home_choice_summary, thresholdArgs);
        thresholdSummary.getClass();
        View thresholdRow = activity.createActionRow(new IndexedAction(28), thresholdSummary, false);
        // This listener replaces any click handling set up through IndexedAction 28. It gets the
        // title, the row itself and variant 2.
        thresholdRow.setOnClickListener(new DiPlayDialogListener(activity, thresholdTitle, thresholdRow, 2));
        ambientSection.addView(thresholdRow, activity.rowParams(0, 60));
        ambientSection.addView(activity.createSpacer(12));
        // The delay dialog accepts whole seconds from 0 to 60 inclusive. The same IntRange type
        // later bounds resolution to 30..160.
        IntRange delayRange = new IntRange(0, 60, 1);
        Object[] delayArgs = new Object[2];
        Object[] delayValueArgs = new Object[1];
        // The dialog receives this supplier rather than a number, so each call reads AppPrefs
        // again. The summary below is built from a single read made at build time.
        Function0 delayValue = () -> AppPrefs.ambientDelaySeconds(activity);
        SwitchCallback delaySetter = new SwitchCallback(23, activity);
        String delayTitle = activity.getString(R.string.ambient_delay_title);
        delayTitle.getClass();
        delayValueArgs[0] = delayValue.b();
        delayArgs[0] = delayTitle;
        delayArgs[1] = activity.getString(R.string.ambient_delay_summary, delayValueArgs);
        String delaySummary = activity.getString(R.string.contrib_audio_home_choice_summary, delayArgs);
        delaySummary.getClass();
        BaselineTextView delayRow = activity.createActionRow(new ActionHandler2(0), delaySummary, false);
        delayRow.setOnClickListener(new NumberInputDialogListener(activity, delayTitle, delayValue, delayRange, delaySetter,
                delayRow, 0));
        ambientSection.addView(delayRow, activity.rowParams(0, 60));
        ambientSection.addView(activity.createSpacer(12));
        layout.addView(ambientSection);
        String scheduleHintText = activity.getString(R.string.carplay_night_schedule_hint);
        scheduleHintText.getClass();
        TextView scheduleHint = DiPlayActivity.createText(activity, scheduleHintText, 14, activity.palette.secondaryText, 24);
        scheduleHint.setPadding(0, 0, 0, activity.dp(18));
        scheduleSection.addView(scheduleHint);
        activity.addScheduleTimeRow(scheduleSection, true);
        activity.addScheduleTimeRow(scheduleSection, false);
        layout.addView(scheduleSection);
        String pictureTitle = activity.getString(R.string.picture_adjustments);
        pictureTitle.getClass();
        BaselineTextView pictureRow = activity.createActionRow(new DiPlayActionTask(22, activity), pictureTitle, false);
        LinearLayout.LayoutParams params = activity.rowParams(0, 56);
        params.bottomMargin = activity.dp(24);
        layout.addView(pictureRow, params);
        int carPlayDpi = AppPrefs.carPlayDpi(activity);
        CarPlaySize.entries.getClass();
        // The stored dpi is mapped to a size constant, whose position in CarPlaySize.entries
        // becomes the initial index of the size choice.
        CarPlaySize currentSize = VehicleDisplayHelper.sizeFor(carPlayDpi);
        String sizeTitle = activity.getString(R.string.carplay_size);
        sizeTitle.getClass();
        EnumValues sizes = CarPlaySize.entries;
        ArrayList sizeLabels = new ArrayList<>(CollectionSizes.sizeOrDefault(sizes));
        for (CarPlaySize size : (Iterable<CarPlaySize>) sizes) {
            size.getClass();
            int ordinal = size.ordinal();
            int labelRes;
            // Ordinal 0 maps to large, 1 to medium and 2 to small. Any other ordinal returns null
            // from invoke, leaving the section partly built.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorReporter.unreachable();
                        return null;
                    }
                    labelRes = R.string.option_size_small;
                } else {
                    labelRes = R.string.option_size_medium;
                }
            } else {
                labelRes = R.string.option_size_large;
            }
            String label = activity.getString(labelRes);
            label.getClass();
            sizeLabels.add(label);
        }
        int sizeIndex = sizes.indexOf(currentSize);
        SettingsSelectionCallback sizeCallback = new SettingsSelectionCallback(activity, sizes, 9);
        String[] frameRateLabels = new String[2];
        Object[] resolutionArgs = new Object[2];
        Object[] resolutionValueArgs = new Object[1];
        DiPlayActivity.addChoiceRow(activity, layout, sizeTitle, sizeLabels, sizeIndex, sizeCallback, 112);
        String sizeHintText = activity.getString(R.string.changes_the_size_of_carplay_icons_and_text_applying_a_size);
        sizeHintText.getClass();
        TextView sizeHint = DiPlayActivity.createText(activity, sizeHintText, 14, activity.palette.secondaryText, 24);
        sizeHint.setPadding(0, 0, 0, activity.dp(18));
        layout.addView(sizeHint);
        // Resolution percent is limited to 30..160 inclusive. Like the delay row, the dialog gets
        // a supplier and SwitchCallback 24 as the setter.
        IntRange resolutionRange = new IntRange(30, 160, 1);
        Function0 resolutionValue = () -> AppPrefs.resolutionPercent(activity);
        SwitchCallback resolutionSetter = new SwitchCallback(24, activity);
        String resolutionTitle = activity.getString(R.string.resolution);
        resolutionTitle.getClass();
        resolutionValueArgs[0] = resolutionValue.b();
        resolutionArgs[0] = resolutionTitle;
        resolutionArgs[1] = activity.getString(R.string.custom_resolution_summary, resolutionValueArgs);
        String resolutionSummary = activity.getString(R.string.contrib_audio_home_choice_summary, resolutionArgs);
        resolutionSummary.getClass();
        BaselineTextView resolutionRow = activity.createActionRow(new ActionHandler2(4), resolutionSummary, false);
        resolutionRow.setOnClickListener(new NumberInputDialogListener(activity, resolutionTitle, resolutionValue,
                resolutionRange, resolutionSetter, resolutionRow, 1));
        layout.addView(resolutionRow, activity.rowParams(0, 60));
        layout.addView(activity.createSpacer(12));
        String frameRateTitle = activity.getString(R.string.frame_rate);
        frameRateTitle.getClass();
        frameRateLabels[0] = activity.getString(R.string.s_30_fps_lighter_load);
        frameRateLabels[1] = activity.getString(R.string.s_60_fps_smoother_motion);
        List frameRateList = ListUtils.of(frameRateLabels);
        IntRange frameRateDefaults = AppPrefs.defaultRange;
        // A stored 60 selects the second label. Any other value, 30 or otherwise, selects the
        // first. Changes go to SwitchCallback 25.
        DiPlayActivity.addChoiceRow(activity, layout, frameRateTitle, frameRateList, AppPrefs.frameRate(activity) == 60 ? 1 : 0,
                new SwitchCallback(25, activity), 112);
        String dockTitle = activity.getString(R.string.carplay_dock);
        dockTitle.getClass();
        List dockList = ListUtils.of(new String[]{activity.getString(R.string.carplay_dock_automatic),
                activity.getString(R.string.carplay_dock_driver_side), activity.getString(R.string.carplay_dock_bottom)});
        CarPlayDock.entries.getClass();
        CarPlayDock dock = VehicleDisplayHelper.readCarPlayDock(activity);
        EnumValues docks = CarPlayDock.entries;
        // The labels automatic, driver side and bottom must stay in the order of
        // CarPlayDock.entries.
        DiPlayActivity.addChoiceRow(activity, layout, dockTitle, dockList, docks.indexOf(dock),
                new SettingsSelectionCallback(activity, docks, 8), 96);
        String dockHintText = activity.getString(R.string.carplay_dock_hint);
        dockHintText.getClass();
        TextView dockHint = DiPlayActivity.createText(activity, dockHintText, 14, activity.palette.secondaryText, 24);
        dockHint.setPadding(0, 0, 0, activity.dp(18));
        layout.addView(dockHint);
        // The stored width and height and two setters (SwitchCallback 26 and 27) go to
        // PipSettings.addRows. The layout is reached only through ActivityLayoutTask variant 3.
        PipSettings.addRows(AppPrefs.pipWidth(activity), AppPrefs.pipHeight(activity), new SwitchCallback(26, activity),
                new SwitchCallback(27, activity), new ActivityLayoutTask(activity, 3, layout));
        String pipTitle = activity.getString(R.string.adapt_pip_resolution);
        activity.addSwitchRow(layout, pipTitle, HashUtil.describe(R.string.adapt_pip_resolution_description, activity, pipTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("adapt_pip_resolution", false), true,
                new SwitchCallback(21, activity));
        // The row label joins the interface size title and the current size's label with a middle
        // dot. The following hint comes from the returned string for settings_interface_size_hint.
        String interfaceSizeLabel = activity.getString(R.string.settings_interface_size) + " \u00b7 "
                + InterfaceSizes.getLabel(activity, InterfaceSizes.getInterfaceSize(activity));
        layout.addView(DiPlayActivity.createText(activity,
                HashUtil.addRowAndGetString(layout, activity.createActionRow(new DiPlayActionTask(20, activity), interfaceSizeLabel, false),
                activity.rowParams(12, 60), activity, R.string.settings_interface_size_hint), 14,
                activity.palette.secondaryText, 24));
        // The force-full-layout switch is offered only when the activity is not already using the
        // full settings layout.
        if (!activity.usesFullSettingsLayout()) {
            String forceTitle = activity.getString(R.string.settings_force_full_settings);
            activity.addSwitchRow(layout, forceTitle, HashUtil.describe(R.string.settings_force_full_settings_hint, activity, forceTitle),
                    activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).getBoolean("settings_force_full_layout", false), true,
                    new SwitchCallback(22, activity));
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds four experimental display switches, each handled by a DiPlaySettingsPage variant from
     * 8 to 11. It adds the rotation picture choice only when rotation is stored as enabled.
     */
    private final Object buildDisplayExtrasSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        DiPlayActivity activity = this.activity;
        String harmanTitle = activity.getString(R.string.settings_harman_fullscreen_experimental);
        harmanTitle.getClass();
        String harmanDescription = activity.getString(R.string.settings_harman_fullscreen_experimental_description);
        harmanDescription.getClass();
        IntRange defaults = AppPrefs.defaultRange;
        activity.addSwitchRow(layout, harmanTitle, harmanDescription,
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("harman_fullscreen", false), true,
                new DiPlaySettingsPage(8, activity));
        String splitTitle = activity.getString(R.string.split_screen_areas);
        activity.addSwitchRow(layout, splitTitle, HashUtil.describe(R.string.split_screen_areas_description, activity, splitTitle),
                activity.getSharedPreferences("diplay_split_screen", Context.MODE_PRIVATE).getBoolean("enabled", false), true,
                new DiPlaySettingsPage(9, activity));
        String rotationTitle = activity.getString(R.string.carplay_rotation);
        String rotationDescription = HashUtil.describe(R.string.carplay_rotation_description, activity, rotationTitle);
        DisplayUtils rotation = DisplayUtils.INSTANCE;
        activity.addSwitchRow(layout, rotationTitle, rotationDescription,
                activity.getSharedPreferences("diplay_carplay_rotation", Context.MODE_PRIVATE).getBoolean("enabled", false),
                true, new DiPlaySettingsPage(10, activity));
        String sidePanelTitle = activity.getString(R.string.side_panel);
        activity.addSwitchRow(layout, sidePanelTitle, HashUtil.describe(R.string.side_panel_description, activity, sidePanelTitle),
                activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getBoolean("enabled", false), true,
                new DiPlaySettingsPage(11, activity));
        // The picture choice depends on the rotation flag read here, not on the switch's current
        // state. The smoother and sharper labels must follow the order of RotationMode.entries.
        if (activity.getSharedPreferences("diplay_carplay_rotation", Context.MODE_PRIVATE).getBoolean("enabled", false)) {
            String pictureTitle = activity.getString(R.string.carplay_rotation_picture);
            pictureTitle.getClass();
            List pictureLabels = ListUtils.of(new String[]{activity.getString(R.string.carplay_rotation_smoother),
                    activity.getString(R.string.carplay_rotation_sharper)});
            RotationMode picture = DisplayUtils.loadSavedRotation(activity);
            EnumValues pictures = RotationMode.entries;
            DiPlayActivity.addChoiceRow(activity, layout, pictureTitle, pictureLabels, pictures.indexOf(picture),
                    new SettingsSelectionCallback(activity, pictures, 11), 96);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the audio and video section. It has a call-popup switch on SDK 32 only, video
     * decoding switches, call audio switches, output routing switches, a collapsible audio-focus
     * group and the audio buffering switches.
     */
    private final Object buildAudioVideoSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        int sdk = Build.VERSION.SDK_INT;
        DiPlayActivity activity = this.activity;
        // Exactly SDK level 32. Devices on any other level, higher or lower, never see this
        // switch.
        if (sdk == 32) {
            String popupTitle = activity.getString(R.string.settings_hide_byd_call_popup);
            String popupDescription = HashUtil.describe(R.string.settings_hide_byd_call_popup_description, activity, popupTitle);
            IntRange popupDefaults = AppPrefs.defaultRange;
            activity.addSwitchRow(layout, popupTitle, popupDescription,
                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("hide_byd_call_popup", false), true,
                    new SwitchCallback(28, activity));
        }
        String hevcTitle = activity.getString(R.string.efficient_video);
        String hevcDescription = HashUtil.describe(R.string.use_hevc_leave_off_for_the_widest_head_unit_compatibility, activity,
                hevcTitle);
        IntRange defaults = AppPrefs.defaultRange;
        activity.addSwitchRow(layout, hevcTitle, hevcDescription, AppPrefs.isHevcEnabled(activity), true,
                new SettingsCallback(3, activity));
        boolean hevc = AppPrefs.isHevcEnabled(activity);
        // The MIME type follows the stored codec flag. The decoder lookup is skipped when the
        // codec flag and the software-decoder flag are both set, so no tuning row appears in that
        // case.
        String mime = hevc ? "video/hevc" : "video/avc";
        String decoderName;
        if (hevc && activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("hevc_software_decoder", false)) {
            decoderName = null;
        } else {
            // decoderNames is invoked with the MIME type. A null result, for example when no
            // decoder name is found for it, also leaves out the tuning row, whose description
            // otherwise includes the decoder name.
            decoderName = (String) activity.decoderNames.invoke(mime);
        }
        if (decoderName != null) {
            String tuningTitle = activity.getString(R.string.settings_mtk_decoder_tuning);
            tuningTitle.getClass();
            String tuningDescription = activity.getString(R.string.settings_mtk_decoder_tuning_description, decoderName);
            tuningDescription.getClass();
            activity.addSwitchRow(layout, tuningTitle, tuningDescription,
                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("mtk_decoder_tuning", false), true,
                    new SettingsCallback(4, activity));
        }
        String smoothTitle = activity.getString(R.string.smooth_video);
        activity.addSwitchRow(layout, smoothTitle, HashUtil.describe(R.string.smooth_video_description, activity, smoothTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("smooth_video", false), true,
                new SettingsCallback(5, activity));
        String directTitle = activity.getString(R.string.settings_direct_video_output);
        activity.addSwitchRow(layout, directTitle,
                HashUtil.describe(R.string.settings_direct_video_output_description, activity, directTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("direct_video_output", false), true,
                new SettingsCallback(6, activity));
        String lowLatencyTitle = activity.getString(R.string.settings_low_latency_decoder);
        activity.addSwitchRow(layout, lowLatencyTitle,
                HashUtil.describe(R.string.settings_low_latency_decoder_description, activity, lowLatencyTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("low_latency_decoder", false), true,
                new SettingsCallback(7, activity));
        String echoTitle = activity.getString(R.string.call_echo_cancellation);
        String echoDescription = HashUtil.describe(R.string.call_echo_cancellation_description, activity, echoTitle);
        boolean echoEnabled = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("call_echo_cancellation", false);
        activity.addSwitchRow(layout, echoTitle, echoDescription, echoEnabled, true, new SettingsCallback(8, activity));
        String voiceFilterTitle = activity.getString(R.string.call_voice_filter);
        activity.addSwitchRow(layout, voiceFilterTitle, HashUtil.describe(R.string.call_voice_filter_description, activity, voiceFilterTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("call_voice_filter", false), true,
                new SettingsCallback(9, activity));
        String routeTitle = activity.getString(R.string.phone_audio_route);
        String routeDescription = HashUtil.describe(R.string.phone_audio_route_description, activity, routeTitle);
        List outputKeys = BydOutputs.outputKeys;
        activity.addSwitchRow(layout, routeTitle, routeDescription,
                activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("phone_audio_route_experimental", false),
                true, new SettingsCallback(10, activity));
        String routeAppsTitle = activity.getString(R.string.phone_audio_route_apps);
        activity.addSwitchRow(layout, routeAppsTitle,
                HashUtil.describe(R.string.phone_audio_route_apps_description, activity, routeAppsTitle),
                BydOutputs.isPhoneAudioRouteAppsEnabled(activity), true, new SettingsCallback(11, activity));
        String mediaKeyTitle = activity.getString(R.string.settings_disable_media_key_audio_focus);
        activity.addSwitchRow(layout, mediaKeyTitle,
                HashUtil.describe(R.string.settings_disable_media_key_audio_focus_description, activity, mediaKeyTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("disable_media_key_audio_focus", false),
                true, new SettingsPageBuilder(0, activity));
        boolean audioFocus = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("audio_focus_enabled", false);
        LinearLayout focusSection = activity.createSection();
        // The group starts visible or gone according to the stored audio-focus flag.
        // TaskDispatcher2 variant 15 receives this same group as the switch's handler.
        focusSection.setVisibility(audioFocus ? View.VISIBLE : View.GONE);
        String focusTitle = activity.getString(R.string.contrib_audio_home_toggle_audio_focus);
        focusTitle.getClass();
        String focusDescription = activity.getString(R.string.contrib_audio_home_toggle_audio_focus_desc);
        focusDescription.getClass();
        activity.addSwitchRow(layout, focusTitle, focusDescription, audioFocus, true, new TaskDispatcher2(activity, 15, focusSection));
        String autoYieldTitle = activity.getString(R.string.audio_focus_auto_yield);
        // The auto-yield switch is added to the group, not to the layout. Its unset default is
        // true, and it is handled by a variant 1 instance of this class.
        activity.addSwitchRow(focusSection, autoYieldTitle, HashUtil.describe(R.string.audio_focus_auto_yield_desc, activity, autoYieldTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("audio_focus_auto_yield", true), true,
                new SettingsPageBuilder(1, activity));
        layout.addView(focusSection);
        // Shown only when the boolean resource config_advanced_audio_channel_mapping is true, so
        // it is chosen per build configuration rather than by a stored value.
        if (activity.getResources().getBoolean(R.bool.config_advanced_audio_channel_mapping)) {
            String mappingTitle = activity.getString(R.string.advanced_audio_channel_mapping);
            activity.addSwitchRow(layout, mappingTitle,
                    HashUtil.describe(R.string.use_usage_content_type_routing_instead_of_stream_type, activity, mappingTitle),
                    activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("advanced_audio_channel_mapping", false),
                    true, new SwitchCallback(29, activity));
        }
        String bufferedTitle = activity.getString(R.string.main_buffered_audio);
        activity.addSwitchRow(layout, bufferedTitle, HashUtil.describe(R.string.main_buffered_audio_description, activity, bufferedTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("main_buffered_audio", false), true,
                new SettingsCallback(0, activity));
        String speechTitle = activity.getString(R.string.settings_speech_without_low_rates);
        activity.addSwitchRow(layout, speechTitle,
                HashUtil.describe(R.string.settings_speech_without_low_rates_description, activity, speechTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("speech_without_8_16_khz", false), true,
                new SettingsCallback(1, activity));
        String carBluetoothTitle = activity.getString(R.string.settings_car_bluetooth_audio);
        activity.addSwitchRow(layout, carBluetoothTitle,
                HashUtil.describe(R.string.settings_car_bluetooth_audio_description, activity, carBluetoothTitle),
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("car_bluetooth_audio", false), true,
                new SettingsCallback(2, activity));
        return Unit.INSTANCE;
    }

    /**
     * Records the container on the activity before populating it. Code inside populateSettings
     * that reads settingsContainer therefore sees this layout.
     */
    private final Object attachSettingsLayout(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        DiPlayActivity activity = this.activity;
        activity.settingsContainer = layout;
        activity.populateSettings(layout);
        return Unit.INSTANCE;
    }

    /**
     * An Integer is expected. Null fails the getClass check inside the argument array. The channel
     * is formatted into the unavailable message and shown through activity.showMessage.
     */
    private final Object showChannelPreviewUnavailable(Object o) {
        Object[] args = new Object[1];
        (args[0] = (Integer) o).getClass();
        DiPlayActivity activity = this.activity;
        String message = activity.getString(R.string.contrib_audio_home_channel_preview_unavailable, args);
        message.getClass();
        activity.showMessage(message);
        return Unit.INSTANCE;
    }

    /**
     * Builds the media-channel and navigation-channel rows and the music buffer choice. Each
     * channel row's summary comes from the same formatter that its DiPlayDialogListener receives.
     */
    private final Object buildMusicBufferSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        DiPlayActivity activity = this.activity;
        SettingsPageBuilder mediaChannelLabel = new SettingsPageBuilder(9, activity);
        IntRange defaults = AppPrefs.defaultRange;
        // The stored media channel is boxed and passed through the variant 9 instance, so the
        // initial text matches what the dialog later produces with that formatter.
        String mediaSummary = (String) mediaChannelLabel.invoke(AppPrefs.mediaChannel(activity));
        ActionHandler2 mediaAction = new ActionHandler2(5);
        int fallbackIndex = 0;
        View mediaRow = activity.createActionRow(mediaAction, mediaSummary, false);
        mediaRow.setOnClickListener(new DiPlayDialogListener(activity, mediaRow, mediaChannelLabel, 5));
        layout.addView(mediaRow, activity.rowParams(12, 60));
        SettingsCallback navChannelLabel = new SettingsCallback(22, activity);
        // The navigation row follows the same pattern with SettingsCallback 22 as formatter. Its
        // note comes from the string returned when the row is added.
        String navSummary = (String) navChannelLabel.invoke(AppPrefs.navChannel(activity));
        BaselineTextView navRow = activity.createActionRow(new IndexedAction(27), navSummary, false);
        navRow.setOnClickListener(new DiPlayDialogListener(activity, navRow, navChannelLabel, 1));
        TextView navNote = DiPlayActivity.createText(activity,
                HashUtil.addRowAndGetString(layout, navRow, activity.rowParams(10, 60), activity,
                R.string.contrib_audio_home_nav_channel_note), 14, activity.palette.secondaryText, 24);
        navNote.setPadding(0, activity.dp(8), 0, activity.dp(18));
        layout.addView(navNote);
        List bufferSizes = MusicBufferSizes.values;
        String bufferTitle = activity.getString(R.string.music_buffer);
        bufferTitle.getClass();
        List bufferLabels = ListUtils.of(new String[]{activity.getString(R.string.s_300_ms_default),
                activity.getString(R.string.s_500_ms), activity.getString(R.string.s_1000_ms_most_stable)});
        // The stored buffer (default 300) is passed through MusicBufferSizes.nearest, and that
        // result's position in the value list selects the label. A result that is not in the list
        // gives -1, which falls back to the first label.
        int indexOf = bufferSizes.indexOf(MusicBufferSizes.nearest(activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getInt("media_buffer_ms", 300)));
        DiPlayActivity.addChoiceRow(activity, layout, bufferTitle, bufferLabels, indexOf >= 0 ? indexOf : fallbackIndex,
                new SettingsAction(activity, bufferSizes, 2), 112);
        return Unit.INSTANCE;
    }

    /**
     * Writes the auto-enable flag. Turning it off also sets hotspotManuallyDisabled to true, while
     * turning it on leaves that activity flag unchanged.
     */
    private final Object setCarHotspotAutoEnable(Object o) {
        DiPlayActivity activity = this.activity;
        boolean enabled = (Boolean) o;
        HashUtil.putBoolean(activity, "diplay_car_hotspot", Context.MODE_PRIVATE, "auto_enable", enabled);
        if (!enabled) {
            activity.hotspotManuallyDisabled = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds a description text and one action row (DiPlayActionTask2 22). The row is labelled with
     * the string returned after the description is added.
     */
    private final Object buildVehicleSection(Object o) {
        LinearLayout layout = (LinearLayout) o;
        layout.getClass();
        DiPlayActivity activity = this.activity;
        String description = activity.getString(R.string.settings_vehicle_description);
        description.getClass();
        String openLabel = HashUtil.addViewAndGetString(layout,
                DiPlayActivity.createText(activity, description, 16, activity.palette.secondaryText, 24), activity,
                R.string.settings_open_advanced);
        layout.addView(activity.createActionRow(new DiPlayActionTask2(22, activity), openLabel, false),
                activity.rowParams(14, 56));
        return Unit.INSTANCE;
    }

    /**
     * Imports settings from UTF-8 JSON bytes and returns counts of applied and skipped values.
     * Values are written only into preference files known to SettingsRegistry and only for keys
     * their filter accepts. Every rejection path returns zero counts with a true flag.
     */
    private final Object importSettings(Object o) {
        byte[] bytes = (byte[]) o;
        bytes.getClass();
        Map filters = SettingsRegistry.settingsByKey;
        Object parsed;
        // Any parse failure is caught here, whatever Throwable it is, and turned into a
        // Failure. The next step reads that as "no root", so bad input never escapes as an
        // exception.
        try {
            parsed = new JSONObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        JSONObject root = (JSONObject) (parsed instanceof Failure ? null : parsed);
        SettingsImportOutcome outcome;
        if (root == null) {
            // The third argument is true on each rejection path: unparsable input, wrong format,
            // unsupported version or a missing settings object. It is false only after the
            // per-file loop has run.
            outcome = new SettingsImportOutcome(0, 0, true);
        } else {
            // The format field must equal the expected identifier exactly. A missing field or any
            // other value skips straight to the rejection outcome.
            if (ObjectEquality.areEqual(root.optString("format"), "diplay-settings")) {
                int version = root.optInt("version", Integer.MIN_VALUE);
                // Only version 1 passes. 0, 2 and a missing version, which optInt reports as
                // Integer.MIN_VALUE, are all rejected.
                if (1 <= version && version < 2) {
                    JSONObject settings = root.optJSONObject("settings");
                    if (settings == null) {
                        return new SettingsImportOutcome(0, 0, true);
                    }
                    // Each key of the settings object names a preferences file. applied and
                    // skipped are totals across every file in the import.
                    Iterator<String> fileNames = settings.keys();
                    fileNames.getClass();
                    int applied = 0;
                    int skipped = 0;
                    while (fileNames.hasNext()) {
                        String fileName = fileNames.next();
                        SettingsFilter filter = (SettingsFilter) SettingsRegistry.settingsByKey.get(fileName);
                        JSONObject fileValues = settings.optJSONObject(fileName);
                        // A file is imported only when the registry has a filter for its name and
                        // its entry is a JSON object. Any other entry is counted as skipped
                        // further down.
                        if (filter != null && fileValues != null) {
                            SharedPreferences sharedPreferences = this.activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                            // getAll() is a snapshot taken before any edit. The type of each
                            // existing key is judged by what was stored before this import, and a
                            // key absent from the snapshot counts as new.
                            Map<String, ?> all = sharedPreferences.getAll();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Iterator<String> keys = fileValues.keys();
                            keys.getClass();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = fileValues.opt(key);
                                key.getClass();
                                // Keys the filter rejects and JSON nulls are counted as skipped
                                // without changing the stored value. After that, the key's stored
                                // type decides how the value is converted.
                                if (filter.accepts(key) && value != JSONObject.NULL) {
                                    Object current = all.get(key);
                                    // A stored boolean accepts only a JSON boolean. For example,
                                    // the string "true" or the number 1 is counted as skipped.
                                    if (current instanceof Boolean) {
                                        if (value instanceof Boolean) {
                                            editor.putBoolean(key, (Boolean) value);
                                            applied++;
                                            continue;
                                        }
                                    } else if (current instanceof Integer) {
                                        // A long outside the int range is dropped, so importing
                                        // 3000000000 into an int key is counted as skipped rather
                                        // than stored as a wrapped negative int.
                                        Number number = SettingsRegistry.toLongOrNull(value);
                                        if (number != null) {
                                            long longValue = number.longValue();
                                            if (-2147483648L > longValue || longValue > 2147483647L) {
                                                number = null;
                                            }
                                            if (number != null) {
                                                editor.putInt(key, (int) number.longValue());
                                                applied++;
                                                continue;
                                            }
                                        }
                                    } else if (current instanceof Long) {
                                        Number number = SettingsRegistry.toLongOrNull(value);
                                        if (number != null) {
                                            editor.putLong(key, number.longValue());
                                            applied++;
                                            continue;
                                        }
                                    } else if (current instanceof Float) {
                                        // Stored floats take whatever toFloatOrNull converts. A
                                        // value it rejects falls through to the skipped count.
                                        Number number = SettingsRegistry.toFloatOrNull(value);
                                        if (number != null) {
                                            editor.putFloat(key, number.floatValue());
                                            applied++;
                                            continue;
                                        }
                                    } else if (current instanceof String) {
                                        // Only a JSON string is accepted. A number such as 5 is
                                        // not turned into the text "5".
                                        if (value instanceof String) {
                                            editor.putString(key, (String) value);
                                            applied++;
                                            continue;
                                        }
                                    } else if (current instanceof Set) {
                                        // Sets come only from JSON arrays. For example, ["a", "b"]
                                        // is stored as a two-element set, ["a", 1] is skipped, and
                                        // duplicates such as ["a", "a"] collapse into one element.
                                        JSONArray array;
                                        if (value instanceof JSONArray) {
                                            array = (JSONArray) value;
                                        } else {
                                            array = null;
                                        }
                                        // Null unless every element of the array is a string
                                        LinkedHashSet<String> set;
                                        // Completing the loop leaves the block with set filled. A
                                        // non-string element breaks only the inner loop and falls
                                        // into set = null, as does a missing array.
                                        collect: {
                                            if (array != null) {
                                                set = new LinkedHashSet<>();
                                                int length = array.length();
                                                int index = 0;
                                                while (true) {
                                                    if (index >= length) {
                                                        break collect;
                                                    }
                                                    Object element = array.opt(index);
                                                    String text;
                                                    if (element instanceof String) {
                                                        text = (String) element;
                                                    } else {
                                                        text = null;
                                                    }
                                                    if (text == null) {
                                                        break;
                                                    }
                                                    set.add(text);
                                                    index++;
                                                }
                                            }
                                            set = null;
                                        }
                                        if (set != null) {
                                            editor.putStringSet(key, set);
                                            applied++;
                                            continue;
                                        }
                                    } else if (current == null) {
                                        // A key new to this file is typed from the JSON value
                                        // itself. It tries boolean, then string, then an integer
                                        // that fits an int, then long, then float.
                                        editor.getClass();
                                        if (value instanceof Boolean) {
                                            editor.putBoolean(key, (Boolean) value);
                                            applied++;
                                            continue;
                                        }
                                        if (value instanceof String) {
                                            editor.putString(key, (String) value);
                                            applied++;
                                            continue;
                                        }
                                        // Worked cases for a new key: 42 is stored with putInt,
                                        // while 5000000000 does not fit an int and falls through
                                        // to putLong. A value that toLongOrNull rejects but
                                        // toFloatOrNull accepts is stored as a float.
                                        Long longNumber = SettingsRegistry.toLongOrNull(value);
                                        if (longNumber != null) {
                                            IntRange intRange = new IntRange(Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
                                            long longValue = longNumber;
                                            Number narrowed;
                                            // The narrowing test and the contains check both cover
                                            // the full int range, so together they act as a single
                                            // check that the long fits in an int.
                                            if (-2147483648L <= longValue && longValue < 2147483648L) {
                                                narrowed = (int) longValue;
                                            } else {
                                                narrowed = null;
                                            }
                                            if (narrowed != null ? intRange.contains(narrowed.intValue()) : false) {
                                                editor.putInt(key, (int) longNumber.longValue());
                                                applied++;
                                                continue;
                                            }
                                        }
                                        if (longNumber != null) {
                                            editor.putLong(key, longNumber);
                                            applied++;
                                            continue;
                                        }
                                        Number number = SettingsRegistry.toFloatOrNull(value);
                                        if (number != null) {
                                            editor.putFloat(key, number.floatValue());
                                            applied++;
                                            continue;
                                        }
                                    }
                                }
                                // Reached by every value that no branch consumed with continue.
                                // This covers rejected keys, nulls, type mismatches, out-of-range
                                // ints and stored types outside the listed cases.
                                skipped++;
                            }
                            // apply() queues all edits for this file at once, after every key has
                            // been examined. The applied count reports values handed to the
                            // editor.
                            editor.apply();
                            // Moves to the next file and skips the file-level skipped count below,
                            // which is meant only for files that were not imported.
                            continue;
                        }
                        // For a file that was not imported, every value it held counts as skipped.
                        // For example, an unknown file with 3 keys adds 3, a known file whose
                        // entry is a string or number adds 1, and an empty object adds 0.
                        JSONObject skippedValues = settings.optJSONObject(fileName);
                        skipped += skippedValues != null ? skippedValues.length() : 1;
                    }
                    // The only path that reports false in the third position. It does so even when
                    // nothing was applied, for example when every key was rejected.
                    return new SettingsImportOutcome(applied, skipped, false);
                }
            }
            outcome = new SettingsImportOutcome(0, 0, true);
        }
        return outcome;
    }

    /**
     * runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
     * there. ImportResultTask therefore always runs on the UI thread, whichever thread produced
     * the outcome.
     */
    private final Object showImportResult(Object o) {
        SettingsImportOutcome outcome = (SettingsImportOutcome) o;
        outcome.getClass();
        Activity activity = this.activity;
        activity.runOnUiThread(new ImportResultTask(this.activity, outcome));
        return Unit.INSTANCE;
    }
}
