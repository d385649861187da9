/*
 * Gathers helpers for a car head unit's display projection. The adb path connects to the local
 * daemon and maps its pairing state. Under LOCK it then runs buildProbeScript's shell script,
 * parses the output with parseProbeOutput, and passes the result through buildStatusReport to
 * commitProbeIfChanged and saveVehicleProbe. Those two persist the probe to preferences, update
 * the static cachedProbe and post a settings refresh. buildProbeScript must run before
 * parseProbeOutput, because it loads the saved probe into cachedProbe, which the parser reads.
 * Other static helpers choose the cluster's presentation display, read and write saved theme and
 * dock choices, and compute safe areas in a 1920x720 frame; instances also host composable content
 * and MIME-based decoder selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Looper;
import android.view.Display;
import android.view.InputDevice;
import android.widget.Switch;

import com.evvelin.xcertplay.DiPlayActivity;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Kind 13 compares by identity and calls itself referential. Kind 15 calls itself structural.
 * Every other kind also compares with ObjectEquality.equal but keeps the default toString.
 */
public final class VehicleDisplayHelper implements ConfigOwner, StateObject, OperandReader, EqualityPolicy {

    /**
     * Process-wide cache of the saved vehicle probe, shared by every instance. loadVehicleProbe
     * fills it on the first successful read and afterwards returns it without touching
     * preferences. saveVehicleProbe replaces it after a successful commit, and parseProbeOutput
     * reads it directly. volatile makes a write on one thread visible to readers that do not take
     * the instance lock.
     */
    public static volatile BydVehicleCapabilities cachedProbe;
    /** The store of the saved vehicle probe; its lock guards load, commit and save. */
    public static final VehicleDisplayHelper instance = new VehicleDisplayHelper(0);
    /**
     * These singletons differ only in kind; in the shown code kind changes behaviour solely in
     * equal (13) and toString (13 and 15).
     */
    public static final VehicleDisplayHelper policyTwo = new VehicleDisplayHelper(2);
    public static final UnitPolicy unitPolicyOne = new UnitPolicy(1);
    public static final UnitPolicy unitPolicyTwo = new UnitPolicy(2);
    public static final VehicleDisplayHelper policySix = new VehicleDisplayHelper(6);
    public static final VehicleDisplayHelper policySeven = new VehicleDisplayHelper(7);
    public static final VehicleDisplayHelper policyEight = new VehicleDisplayHelper(8);
    public static final VehicleDisplayHelper policyNine = new VehicleDisplayHelper(9);
    public static final VehicleDisplayHelper policyTen = new VehicleDisplayHelper(10);
    public static final VehicleDisplayHelper policyEleven = new VehicleDisplayHelper(11);
    public static final VehicleDisplayHelper policyTwelve = new VehicleDisplayHelper(12);
    public static final VehicleDisplayHelper policyThirteen = new VehicleDisplayHelper(13);
    public static final VehicleDisplayHelper policyFourteen = new VehicleDisplayHelper(14);
    public static final VehicleDisplayHelper policyFifteen = new VehicleDisplayHelper(15);
    public static final Assertions assertionsSix = new Assertions(6);
    public static final Assertions assertionsSeven = new Assertions(7);
    public static final Assertions assertionsNineteen = new Assertions(19);
    /** Held for a whole ADB connect, probe and close, so probes never overlap on the link. */
    public static final Object LOCK = new Object();
    /** The top of a vertical space: no offset. */
    public static final Alignment alignTop = (size, space) -> 0;
    /** The display size the Android side was started with. */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Fixed per instance: the no-argument constructor uses 18, and the other constructor stores
     * the value it is given.
     */
    public final int kind;

    /**
     * Besides setting kind, it starts a MainLooperHandler bound to the main thread's looper with a
     * fresh empty queue and registers it with HandlerRegistry. Each object made this way therefore
     * adds one more registered handler.
     */
    public VehicleDisplayHelper() {
        kind = 18;
        MainLooperHandler handler = new MainLooperHandler(Looper.getMainLooper());
        handler.queue = new ArrayList<>();
        handler.start();
        HandlerRegistry.register(handler);
    }

    public VehicleDisplayHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Loops while condition yields true: it runs step, reads result, and returns the first
     * non-negative value. It returns -1 if condition turns false or the timeout passes first. The
     * deadline is checked only after a step, so once condition is true at least one step runs.
     * Example: flags 0x10 gives a 500000000 ns budget, and a result that keeps returning -1 ends
     * the loop at the first check past that mark.
     */
    public static int pollUntil(Action2 condition, Action2 step, Action2 result, int flags) {
        NanoClock clock = NanoClock.INSTANCE;
        // Timeout in nanoseconds: 500 ms when bit 0x10 is set, otherwise 100 ms.
        long timeoutNanos = (flags & 0x10) != 0 ? 500000000L : 100000000L;
        // Start stamp for the deadline; later readings of the same clock are subtracted from it,
        // so they must be in the same unit as timeoutNanos.
        long start = ((Number) clock.provide()).longValue();
        while ((Boolean) condition.get()) {
            step.get();
            int value = ((Number) result.get()).intValue();
            if (value >= 0) {
                return value;
            }
            if (((Number) clock.provide()).longValue() - start >= timeoutNanos) {
                break;
            }
        }
        return -1;
    }

    /**
     * Connects to the local daemon and maps its pairing state to a ProbeStatus. Only when READY
     * does it hand ShellProbe.runProbe a callable reference to this connection's shell method; any
     * other status returns a result carrying just that status. The connection is closed on both
     * the success and the failure path.
     */
    public static AdbProbeResult probeAdbShell(Context context, boolean bypassExistingConnection) {
        // Local adb daemon reached over TCP.
        AdbConnection connection = new AdbConnection(AdbLinkHelper.INSTANCE.getKeyPair(context), "127.0.0.1", 5555);
        AdbProbeResult result;
        try {
            // bypassExistingConnection goes straight to connect; readAdbState always passes true
            // here and probeAdbStatus passes false.
            PairingStatus state = connection.connect(bypassExistingConnection);
            ProbeStatus status;
            // Maps by ordinal, so this relies on the declaration order of PairingStatus.
            // Reordering its constants silently changes every status below.
            switch (state.ordinal()) {
                case 0:
                    status = ProbeStatus.READY;
                    break;
                case 1:
                    status = ProbeStatus.NOT_APPROVED;
                    break;
                case 2:
                    status = ProbeStatus.ADB_OFF;
                    break;
                case 3:
                    status = ProbeStatus.PAIRING_ONLY;
                    break;
                default:
                    throw new UnknownStateException();
            }
            // The four null slots of a non-ready result mean no shell output was gathered.
            if (status != ProbeStatus.READY) {
                result = new AdbProbeResult(status, null, null, null, null);
            } else {
                // The reference lets runProbe issue its own shell commands over this still-open
                // connection, so it has to finish before the close below.
                result = ShellProbe.runProbe(context,
                        new ShellFunctionReference(1, connection, AdbConnection.class, "shell",
                                "shell(Ljava/lang/String;)Ljava/lang/String;", 0, 4));
            }
        } catch (Throwable e) {
            try {
                // Rethrows the original error after SharedHelpers.closeFinally has been given the
                // connection and that error, so a failure both propagates and closes the link.
                throw e;
            } finally {
                SharedHelpers.closeFinally(connection, e);
            }
        }
        // Reached only on success, since the catch block always leaves by throwing.
        connection.close();
        return result;
    }

    /**
     * Connects with the bypass flag set and returns only the mapped ProbeStatus, running no shell
     * command. The ordinal mapping and closing rules are the same as in probeAdbShell.
     */
    public static ProbeStatus readAdbState(Context context) {
        AdbConnection connection = new AdbConnection(AdbLinkHelper.INSTANCE.getKeyPair(context), "127.0.0.1", 5555);
        ProbeStatus status;
        try {
            PairingStatus state = connection.connect(true);
            switch (state.ordinal()) {
                case 0:
                    status = ProbeStatus.READY;
                    break;
                case 1:
                    status = ProbeStatus.NOT_APPROVED;
                    break;
                case 2:
                    status = ProbeStatus.ADB_OFF;
                    break;
                case 3:
                    status = ProbeStatus.PAIRING_ONLY;
                    break;
                default:
                    throw new UnknownStateException();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                SharedHelpers.closeFinally(connection, e);
            }
        }
        connection.close();
        return status;
    }

    /**
     * Returns the map stream's view insets packed into a SafeAreaRect. Its four values are inset
     * widths from each edge of the 1920x720 frame, not frame coordinates. Defaults bit 8 makes
     * buildWindowParams ignore any safe area, so only the two cutout values can change the result.
     */
    public static SafeAreaRect mapRect(Integer displayCutoutRightPx, Integer displayCutoutBottomPx) {
        AirPlayInsets insets = buildWindowParams(DashboardContent.MAP, null, displayCutoutRightPx, displayCutoutBottomPx, 8).viewInsets;
        return new SafeAreaRect(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * The safe area used when none is saved: the map window in the 1920x720 cluster frame, moved
     * by the two values (percent of the frame, 50 centred; for example the marker position) and
     * kept inside the frame.
     */
    public static SafeAreaRect defaultSafeArea(int xPercent, int yPercent) {
        // The window is the frame less the map stream's view insets.
        AirPlayInsets insets = buildWindowParams(DashboardContent.MAP, null, null, null, 8).viewInsets;
        // Math.max keeps the window at least 1 pixel wide and tall even when the insets cover the
        // frame, so the clamp ranges below never invert past the frame size.
        int width = Math.max(1, 1920 - insets.left - insets.right);
        int height = Math.max(1, 720 - insets.top - insets.bottom);
        // Percent offsets use integer division truncating toward zero. Example with left and right
        // insets of 100: width is 1720. xPercent 60 gives 100 + 10*1920/100 = 292, clamped to [0,
        // 200] as 200, flush with the right edge; xPercent 50 keeps 100.
        int left = MathUtils.clamp(insets.left + (xPercent - 50) * 1920 / 100, 0, 1920 - width);
        int top = MathUtils.clamp(insets.top + (yPercent - 50) * 720 / 100, 0, 720 - height);
        return new SafeAreaRect(left, top, left + width, top + height);
    }

    /**
     * Joins a description of every display the DisplayManager reports into one diagnostic string.
     * With no DisplayManager service or no display array, the result is empty rather than null.
     */
    public static String displaySnapshot(Context context) {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        Display[] displays;
        String snapshot;
        if (displayManager != null && (displays = displayManager.getDisplays()) != null) {
            snapshot = ArrayUtils.joinToString(displays, new DiagnosticFormatter2(22), 31);
        } else {
            snapshot = null;
        }
        return snapshot == null ? "" : snapshot;
    }

    /**
     * Starts a new named thread running block and returns at once; no handle is kept, so callers
     * cannot join or stop it.
     */
    public static void runInThread(String name, Action2 block) {
        new Thread(new LambdaTask(2, block), name).start();
    }

    /**
     * Picks the presentation-category display that cluster content should be shown on, or null. On
     * the one firmware whose Build.FINGERPRINT is matched exactly, mode selects between two shared
     * displays, and the choice must exist at 1920x720. On any other firmware mode is not
     * consulted: names are tried from most to least specific, with a size-checked virtual surface
     * as the last fallback.
     */
    public static Display findProjectionDisplay(Context context, ClusterMode mode) {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager != null) {
            Display[] displays = displayManager.getDisplays("android.hardware.display.category.PRESENTATION");
            if (displays != null) {
                ArrayList<String> names = new ArrayList<>(displays.length);
                for (Display display : displays) {
                    names.add(display.getName());
                }
                // The exact fingerprint decides between the fixed shared-display names and the
                // name search. Any other build string, even one differing only slightly, takes the
                // search path.
                boolean knownFirmware = Build.FINGERPRINT
                        .equals("BYD-AUTO/IVI/IVI:13/TP1A.220624.014/eng.build20260722.221155:user/release-keys");
                String targetName;
                if (!knownFirmware) {
                    targetName = null;
                    for (String name : names) {
                        // First preference: a display whose name equals the base name exactly.
                        if (ObjectEquality.equal(name, "fission_bg_XDJAScreenProjection")) {
                            targetName = name;
                            break;
                        }
                    }
                    // Second preference is a name containing the base name and ending in "_0"; the
                    // third is any name containing it. Each loop breaks on its first hit, so the
                    // order the system lists displays in decides among several candidates.
                    if (targetName == null) {
                        for (String name : names) {
                            if (StringIndentFunction.contains(name, "fission_bg_XDJAScreenProjection", false)
                                    && StringDefaults.endsWith(name, "_0", false)) {
                                targetName = name;
                                break;
                            }
                        }
                        if (targetName == null) {
                            for (String name : names) {
                                if (StringIndentFunction.contains(name, "fission_bg_XDJAScreenProjection", false)) {
                                    targetName = name;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // ClusterMode.MAP uses the "_0" shared display; every other mode uses "_1".
                    if (mode == ClusterMode.MAP) {
                        targetName = "shared_fission_bg_XDJAScreenProjection_0";
                    } else {
                        targetName = "shared_fission_bg_XDJAScreenProjection_1";
                    }
                    // A fixed name the system does not report becomes null. On this firmware the
                    // fallback scan below is skipped, so the method then returns null.
                    if (!names.contains(targetName)) {
                        targetName = null;
                    }
                }
                // Searches the array again for the display carrying the chosen name; the first
                // display with that name wins.
                if (targetName != null) {
                    Display match = null;
                    for (Display display : displays) {
                        if (ObjectEquality.equal(display.getName(), targetName)) {
                            match = display;
                            break;
                        }
                    }
                    if (match != null) {
                        // On the exact firmware the real size must be 1920x720. Map mode's
                        // viewport is then a full-width band 480 pixels high starting 144 pixels
                        // down. Other modes get a 600-pixel strip at x 1320 that reaches the right
                        // edge (1320 + 600 = 1920). Any other size returns null instead of the
                        // display.
                        if (Build.FINGERPRINT.equals(
                                "BYD-AUTO/IVI/IVI:13/TP1A.220624.014/eng.build20260722.221155:user/release-keys")) {
                            int loaded = DisplayDefaults.LOADED;
                            Point size = new Point();
                            match.getRealSize(size);
                            int width = size.x;
                            int height = size.y;
                            // The shared display is only usable at its native 1920x720 size.
                            ClusterViewport viewport = width == 1920 && height == 720
                                    ? mode == ClusterMode.MAP
                                            ? new ClusterViewport(true, 0, 144, width, 480)
                                            : new ClusterViewport(false, 1320, 0, 600, height)
                                    : null;
                            if (viewport == null) {
                                return null;
                            }
                        }
                        return match;
                    }
                    return null;
                }
                // Fallback used only when no name matched and the firmware is not the fixed one.
                // It takes the first display named fission_bg_xdjaVirtualSurface whose real size
                // is exactly 1920x720 or 1280x480, compared case-sensitively through
                // String.equals.
                if (!Build.FINGERPRINT.equals(
                        "BYD-AUTO/IVI/IVI:13/TP1A.220624.014/eng.build20260722.221155:user/release-keys")) {
                    for (Display display : displays) {
                        int loaded = DisplayDefaults.LOADED;
                        Point size = new Point();
                        display.getRealSize(size);
                        String name = display.getName();
                        int width = size.x;
                        int height = size.y;
                        if (name.equals("fission_bg_xdjaVirtualSurface")
                                && (width == 1920 && height == 720 || width == 1280 && height == 480)) {
                            return display;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the saved "theme" name from the cluster layout preferences and matches it against
     * ClusterMode constant names. A missing or unknown name, including one from a renamed
     * constant, falls back to ClusterMode.SCENARIO before the display lookup.
     */
    public static Display findDisplayForTheme(Context context) {
        EnumValues entries = ClusterMode.entries;
        EnumIterator iterator = CoreHelpers.iterator(entries, entries);
        ClusterMode found = null;
        while (iterator.hasNext()) {
            ClusterMode candidate = (ClusterMode) iterator.next();
            if (ObjectEquality.equal(candidate.name(),
                    context.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).getString("theme", null))) {
                found = candidate;
                break;
            }
        }
        return findProjectionDisplay(context, found == null ? ClusterMode.SCENARIO : found);
    }

    /**
     * Reads the saved dock choice by constant name. When nothing is saved or the name no longer
     * matches a CarPlayDock constant, AUTOMATIC is returned, so the result is never null.
     * saveCarPlayDock writes the same file and key.
     */
    public static CarPlayDock readCarPlayDock(Context context) {
        EnumValues entries = CarPlayDock.entries;
        EnumIterator iterator = CoreHelpers.iterator(entries, entries);
        CarPlayDock found = null;
        while (iterator.hasNext()) {
            CarPlayDock candidate = (CarPlayDock) iterator.next();
            if (ObjectEquality.equal(candidate.name(),
                    context.getSharedPreferences("diplay_carplay_dock", Context.MODE_PRIVATE).getString("dock", null))) {
                found = candidate;
                break;
            }
        }
        if (found == null) {
            return CarPlayDock.AUTOMATIC;
        }
        return found;
    }

    /**
     * Parses s as an integer and returns the first GearReading constant whose number field equals
     * it. It returns null when s does not parse or no constant carries that number. If two
     * constants shared a number, declaration order would decide.
     */
    public static GearReading fromNumberString(String s) {
        Number number = NumberParsers.parseIntOrNull(s);
        if (number == null) {
            return null;
        }
        int value = number.intValue();
        Iterator<?> iterator = GearReading.entries.iterator();
        while (iterator.hasNext()) {
            GearReading option = (GearReading) iterator.next();
            if (option.number == value) {
                return option;
            }
        }
        return null;
    }

    /**
     * Holds LOCK for the whole connect, probe and close, so calls sharing that lock
     * never overlap on the adb link.
     */
    public static VehicleProbeOutcome probeAdbStatus(Context context) {
        // The instance monitor guarding the saved probe is a separate lock. buildStatusReport
        // takes it inside this block, through loadVehicleProbe and commitProbeIfChanged, so on
        // this path LOCK is acquired first and the probe store second.
        synchronized (LOCK) {
            Context applicationContext = context.getApplicationContext();
            AdbLinkHelper keys = AdbLinkHelper.INSTANCE;
            KeyPair pair = keys.getKeyPair(applicationContext);
            AdbConnection connection = new AdbConnection(pair, "127.0.0.1", 5555);
            VehicleProbeOutcome report;
            try {
                // Connects with the bypass flag off, unlike readAdbState.
                PairingStatus state = connection.connect(false);
                ProbeStatus status;
                switch (state.ordinal()) {
                    case 0:
                        status = ProbeStatus.READY;
                        break;
                    case 1:
                        status = ProbeStatus.NOT_APPROVED;
                        break;
                    case 2:
                        status = ProbeStatus.ADB_OFF;
                        break;
                    case 3:
                        status = ProbeStatus.PAIRING_ONLY;
                        break;
                    default:
                        throw new UnknownStateException();
                }
                if (status == ProbeStatus.READY) {
                    // Java evaluates arguments left to right, so buildProbeScript runs before
                    // parseProbeOutput. It loads the saved probe into cachedProbe, which
                    // parseProbeOutput then reads to know which device each section came from. The
                    // second function reference lets the parser rerun single fields whose section
                    // is missing from the output.
                    report = buildStatusReport(applicationContext, status,
                            parseProbeOutput(
                                    connection.shell(15000, buildProbeScript(applicationContext)),
                                    Build.VERSION.SDK_INT,
                                    new ShellFunctionReference(1, connection, AdbConnection.class, "shell",
                                            "shell(Ljava/lang/String;)Ljava/lang/String;", 0, 10)), null);
                } else {
                    // A non-ready state carries no probe and no error text.
                    report = new VehicleProbeOutcome(status, null, null, 6);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    SharedHelpers.closeFinally(connection, e);
                }
            }
            connection.close();
            return report;
        }
    }

    /**
     * Stores the constant's name. apply updates the in-memory preferences at once and writes to
     * disk asynchronously, so a read in this process sees the new value immediately.
     */
    public static void saveCarPlayDock(Context context, CarPlayDock dock) {
        context.getSharedPreferences("diplay_carplay_dock", Context.MODE_PRIVATE).edit().putString("dock", dock.name()).apply();
    }

    /**
     * Builds the stream configuration for a 1920x720 frame through ChartLayout.createLayout. When
     * a safe area is used, it returns a copy with that rectangle mapped between two 1920x720
     * frames, that is, within the same pixel space. Bit 8 of defaults discards safeArea, so
     * mapRect and defaultSafeArea always get the unmodified layout.
     */
    public static StreamConfig buildWindowParams(DashboardContent mode, SafeAreaRect safeArea, Integer displayCutoutRightPx,
            Integer displayCutoutBottomPx, int defaults) {
        SafeAreaRect rect;
        if ((defaults & 8) != 0) {
            rect = null;
        } else {
            rect = safeArea;
        }
        AirPlayInsets defaultBounds = ChartLayout.smallPadding;
        StreamConfig config = ChartLayout.createLayout(1920, 720, 100, 0, 0, mode, displayCutoutRightPx,
                displayCutoutBottomPx, 256);
        if (rect == null) {
            return config;
        }
        return StreamConfig.copy(config, 0, 0, null, null, null, RectMapper.scale(rect, 1920, 720, 1920, 720), null,
                null, 0, null, false, 32639);
    }

    @Override
    public long readLong(Operands operands, int index) {
        // Requires operands.source to be an OperandBuffer; any other source fails the cast with a
        // ClassCastException.
        return ((OperandBuffer) operands.source).longAt(index);
    }

    /**
     * Default bit 8 replaces painter with the empty modifier, bit 0x40 sets density to 2.0, and bit
     * 0x80 sets expandedElevation to 1.0. Each parameter owns a three-bit field in $dirty.
     */
    public void animateSurface(
            boolean enabled,
            SharedEventChannel expandedFlow,
            Condition painter,
            ColorScheme renderer,
            OutlineShape policy,
            float density,
            float expandedElevation,
            BitWriter $composer,
            int $changed,
            int $default) {
        $composer.startRestartGroup(1035477640);
        // A parameter's field gets 4 when it changed since the last composition and 2 when it did
        // not. The first and third fields are computed even if the caller filled them in $changed.
        // The second field is always computed for the constant false.
        int $dirty = ($composer.changed(enabled) ? 4 : 2) | $changed | ($composer.changed(false) ? 32 : 16)
                | ($composer.changed(expandedFlow) ? 256 : 128);
        // A defaulted painter has its field forced to 0xc00. Otherwise the field is computed only
        // when the caller left it blank in $changed.
        int painterDefault = $default & 8;
        Condition modifier;
        if (painterDefault != 0) {
            $dirty |= 0xc00;
            modifier = painter;
        } else if (($changed & 0xc00) == 0) {
            modifier = painter;
            $dirty |= $composer.changed(painter) ? 2048 : 1024;
        } else {
            modifier = painter;
        }
        $dirty = $dirty | ($composer.changed(renderer) ? 16384 : 8192) | ($composer.changed(policy) ? 131072 : 65536);
        // For density and expandedElevation, a defaulted parameter is recorded as unchanged, since
        // its value is about to be fixed.
        if ((0x180000 & $changed) == 0) {
            $dirty |= ($default & 0x40) == 0 && $composer.changed(density) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= ($default & 0x80) == 0 && $composer.changed(expandedElevation) ? 8388608 : 4194304;
        }
        // The body runs when the force bit is set or any checked field does not read as unchanged.
        // If the masked bits equal 0x2492492, nothing relevant changed and composition skips to
        // the end of the group.
        if ($composer.shouldExecute($dirty & 1, (0x2492493 & $dirty) != 38347922)) {
            $composer.startDefaults();
            // When the caller's force bit is set and the composer is not skipping, the passed
            // values are kept and only the dirty fields of defaulted parameters are cleared. In
            // every other case the defaults replace the parameters here.
            if (($changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    $dirty &= ~0x380000;
                }
                if (($default & 0x80) != 0) {
                    $dirty &= 0xfe3fffff;
                }
            } else {
                if (painterDefault != 0) {
                    modifier = CoroutineMarker.INSTANCE;
                }
                if (($default & 0x40) != 0) {
                    $dirty &= ~0x380000;
                    density = 2.0F;
                }
                if (($default & 0x80) != 0) {
                    $dirty &= 0xfe3fffff;
                    expandedElevation = 1.0F;
                }
            }
            $composer.endDefaults();
            // Passes expandedFlow's field, shifted down to the first parameter position, so
            // collectAsState can tell whether the flow object changed.
            boolean expanded = (Boolean) SharedHelpers.collectAsState(expandedFlow, $composer, $dirty >> 6 & 0xe)
                    .getValue();
            long containerColor;
            // Disabled wins over expanded: a disabled surface shows disabledContainerColor even
            // when expanded reads true.
            if (!enabled) {
                containerColor = renderer.disabledContainerColor;
            } else if (expanded) {
                containerColor = renderer.activeContainerColor;
            } else {
                containerColor = renderer.containerColor;
            }
            MotionPriority effects = MotionPriority.FastEffects;
            MotionSpec effectsSpec = MotionUtils.rememberSpec(effects, $composer);
            StateSource containerState;
            // Enabled surfaces animate toward the new container colour with the fast effects spec.
            // Disabled ones hold a remembered fixed colour, so a change jumps instead of
            // animating. The separate replace groups keep the two branches' remembered state
            // apart.
            if (enabled) {
                $composer.startReplaceGroup(-1674507999);
                containerState = AnimationUtils.animate(containerColor, effectsSpec, $composer);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-1674427244);
                containerState = StateFactory.remember(new ColorBox(containerColor), $composer);
                $composer.endGroup(false);
            }
            MotionSpec spatialSpec = MotionUtils.rememberSpec(MotionPriority.FastSpatial, $composer);
            StateSource elevationState;
            if (enabled) {
                $composer.startReplaceGroup(-1674245832);
                // With the defaults, an expanded surface targets 2.0 dp (density) and a collapsed
                // one 1.0 dp (expandedElevation); both move with the fast spatial spec.
                float targetElevation = expanded ? density : expandedElevation;
                int loaded = ValueAnimators.LOADED;
                elevationState = ValueAnimators.rememberThemeValue(new DpValue(targetElevation), DpAnimator.KEY, spatialSpec,
                        "DpAnimation", $composer, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-1674063769);
                // A disabled surface sits at expandedElevation whatever expanded says.
                elevationState = StateFactory.remember(new DpValue(expandedElevation), $composer);
                $composer.endGroup(false);
            }
            float elevation = ((DpValue) elevationState.getValue()).value;
            long color = ((ColorBox) containerState.getValue()).value;
            StateSource pairState = StateFactory.remember(new AnimationPair(elevation, new ColorValue(color)), $composer);
            // Unlike the container colour and elevation, the border colour animates in both
            // enabled and disabled states. It chooses the disabled, active or resting border
            // colour, checked in that order.
            StateSource borderColor = AnimationUtils.animate(
                    !enabled ? renderer.disabledBorderColor : expanded ? renderer.activeBorderColor : renderer.borderColor,
                    MotionUtils.rememberSpec(effects, $composer), $composer);
            AnimationPair animationPair = (AnimationPair) pairState.getValue();
            float pairElevation = animationPair.dp;
            ColorValue pairColor = animationPair.color;
            Condition painted = modifier.and(new ContainerPainter(pairElevation, pairColor, policy));
            // The border state is passed on as a reference to its getValue rather than as a value
            // read now.
            SettingValue borderReference = new SettingValue(0, 1, StateSource.class, borderColor, "value",
                    "getValue()Ljava/lang/Object;");
            KeyWrapper2 borderKey = new KeyWrapper2(borderReference);
            // Layers ContainerPainter (elevation, colour and the shape policy) over the resolved
            // modifier, then wraps it with drawWith using policy and the border reference before
            // collecting it into composition.
            FrameFlows.collect(ModifierUtils.drawWith(painted, new CollectorHolder(policy, 5, borderKey)), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes with the resolved modifier, so a defaulted painter
            // stays the empty modifier on recomposition.
            endRestartGroup.resolver = new AnimateSurfaceRestart(this, enabled, expandedFlow, modifier, renderer, policy,
                    density, expandedElevation, $changed, $default);
        }
    }

    /**
     * Draws icon (a platform Icon), loaded with the composition's context, in a 24 dp square. Its
     * restart block is IconActionHandler.
     */
    public void paintIcon(android.graphics.drawable.Icon icon, BitWriter $composer, int $changed) {
        $composer.startRestartGroup(-1425811069);
        int $dirty = $changed;
        // The icon field is computed only when the caller left it blank, by instance identity: 4
        // for a different Icon object, 2 for the same one.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(icon) ? 4 : 2;
        }
        // Runs the body unless the force bit is clear and the icon field reads unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Context context = (Context) $composer.consume(DispatchersHolder.dispatcher);
            // The drawable is loaded again only when the icon changes.
            boolean iconChanged = ($dirty & 0xe) == 4;
            Object remembered = $composer.rememberedValue();
            // The drawable is also loaded on first composition, when nothing is remembered yet. An
            // Icon whose loadDrawable returns null is remembered as null and draws nothing.
            if (iconChanged || remembered == ComposerMarkers.a) {
                remembered = new Object[] {icon.loadDrawable(context)};
                $composer.updateRememberedValue(remembered);
            }
            final android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) ((Object[]) remembered)[0];
            // 24 dp converted to pixels and rounded: density 2.0 gives 48 and density 1.5 gives
            // 36. The same value is used for width and height.
            int size = Math.round(24.0F * context.getResources().getDisplayMetrics().density);
            Condition modifier = ModifierUtils.drawWith(CoroutineMarker.INSTANCE, scope -> {
                DrawingCanvas canvas = ((Disposable2) scope).drawScope.canvasState.canvas;
                if (drawable != null && canvas instanceof AndroidDrawCanvas) {
                    // The draw size packs width in the high 32 bits and height in the low 32 bits
                    // as float bits; each is truncated to int for the drawable bounds. Drawing
                    // happens only on an AndroidDrawCanvas; any other canvas gets nothing.
                    long area = ((Disposable2) scope).getSize();
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (area >> 32)),
                            (int) Float.intBitsToFloat((int) (area & 0xFFFFFFFFL)));
                    drawable.draw(((AndroidDrawCanvas) canvas).canvas);
                }
                return Unit.INSTANCE;
            });
            // The composition key's hash, the current locals and the materialised modifier are
            // written below, along with the fixed size.
            int hashCode = Long.hashCode($composer.compositionKey);
            ContextHolder locals = $composer.currentContext();
            Condition materialized = AppUtilsKt.rememberIfAbsent($composer, modifier);
            $composer.startRestartGroup();
            // On first insertion StyleDefaults.defaultStyle is recorded. On later passes the
            // existing group is skipped over, and the Key2 setters then update it in place.
            if ($composer.inserting) {
                $composer.record(StyleDefaults.defaultStyle);
            } else {
                $composer.skipCurrentGroup();
            }
            Key2.set($composer, StyleDefaults.captionStyle, new FixedSizePolicy(size, size));
            Key2.set($composer, StyleDefaults.bodyStyle, locals);
            Key2.setInt($composer, hashCode, StyleDefaults.labelStyle);
            Key2.setDefault($composer, StyleDefaults.iconStyle);
            Key2.set($composer, StyleDefaults.titleStyle, materialized);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        DispatchState endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.resolver = new IconActionHandler(this, icon, $changed, 0);
        }
    }

    @Override
    public long transform(long value) {
        return value;
    }

    @Override
    public boolean equal(Object a, Object b) {
        return switch (kind) {
            // Identity comparison treats two equal but distinct objects as different, for example
            // two equal strings built separately.
            case 13 -> a == b;
            default -> ObjectEquality.equal(a, b);
        };
    }

    /**
     * Emits a text field through StateFactory.basicField. The text sits in a remembered value
     * rebuilt when text or transformation changes, the trailing slot is wrapped only when given,
     * and padding usually becomes 16 on every side.
     */
    public void inputField(String text, gg1 onValueChange, boolean enabled, boolean readOnly,
            Assertions transformation, SharedEventChannel interactionFlow, gg1 trailing, ColorScheme colors,
            ContentPadding padding, ScrollConsumer content, BitWriter $composer, int $changed) {
        $composer.startRestartGroup(-1732281618);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(readOnly) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(transformation) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer.changed(interactionFlow) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer.changed(false) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.changedInstance(trailing) ? 8388608 : 4194304;
        }
        // These fields describe slots this function passes as null, so their values come from
        // comparing null.
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // The second flag word covers further slots, mostly null, plus colors; its high bits are
        // fixed constants.
        int $dirty1 = 0xd80000 | ($composer.changedInstance(null) ? 4 : 2) | ($composer.changedInstance(null) ? 32 : 16)
                | ($composer.changedInstance(null) ? 256 : 128) | ($composer.changedInstance(null) ? 2048 : 1024)
                | ($composer.changed(colors) ? 16384 : 8192) | 0x10000;
        ContentPadding contentPadding;
        // Skipping requires both flag words to read unchanged in every checked field; any change,
        // or the force bit, runs the body.
        if ($composer.shouldExecute($dirty & 1,
                ($dirty & 0x12492493) != 306783378 || (0x492493 & $dirty1) != 4793490)) {
            $composer.startDefaults();
            int $dirtyDefaults;
            // On the forced, non-skipping path the caller's padding is kept. On every other path
            // the padding parameter is replaced by 16 on all four sides, so a value passed in is
            // not used there. Both paths clear the same field of the second flag word.
            if (($changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                $dirtyDefaults = $dirty1 & ~0x70000;
                contentPadding = padding;
            } else {
                contentPadding = new FixedPadding(16.0F, 16.0F, 16.0F, 16.0F);
                $dirtyDefaults = $dirty1 & ~0x70000;
            }
            $composer.endDefaults();
            // A changed text (4 in the first field) or a changed transformation (16384 in its
            // field) rebuilds the holder. The transformation is otherwise not applied; the mapping
            // here is always IdentityMapping.
            int invalid = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0xe000) == 16384 ? 1 : 0);
            Object remembered = $composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerMarkers.a) {
                TextHolder holder = new TextHolder(text);
                remembered = new TransformedValue(holder, IdentityMapping.INSTANCE);
                $composer.updateRememberedValue(remembered);
            }
            String shownText = ((TransformedValue) remembered).source.text;
            KeyboardSpec keyboard = new KeyboardSpec();
            ScrollConsumer trailingContent;
            // A null trailing still opens and closes a replace group with its own key, so the
            // group structure stays consistent between the two cases.
            if (trailing == null) {
                $composer.startReplaceGroup(1927058812);
                $composer.endGroup(false);
                trailingContent = null;
            } else {
                $composer.startReplaceGroup(1927058813);
                trailingContent = ModifierUtils.composableLambda(-1459717586, new TrailingContent(trailing, 1), $composer);
                $composer.endGroup(false);
            }
            // The flag words are shifted and masked so each field lands at the slot position
            // basicField expects. Reordering basicField's parameters means redoing these masks.
            int shifted = $dirty >> 9;
            int shiftedDefaults = $dirtyDefaults << 21;
            StateFactory.basicField(shownText, onValueChange, keyboard, trailingContent, readOnly, enabled,
                    interactionFlow, contentPadding, colors, content, $composer,
                    $dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shiftedDefaults & 0x1c00000
                            | shiftedDefaults & 0xe000000 | shiftedDefaults & 0x70000000,
                    shifted & 0x1c00 | ($dirty & 0x380 | ($dirtyDefaults >> 9 & 0xe | $dirty >> 6 & 0x70))
                            | $dirty >> 3 & 0xe000 | $dirtyDefaults << 6 & 0x380000 | 0xc00000);
        } else {
            $composer.skipToGroupEnd();
            contentPadding = padding;
        }
        DispatchState endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures contentPadding as resolved, so a restart after a defaulting pass replays 16
            // on every side.
            endRestartGroup.resolver = new FieldRestart(this, text, onValueChange, enabled, readOnly, transformation,
                    interactionFlow, trailing, colors, contentPadding, content, $changed);
        }
    }

    /**
     * Computes one scale with ScaleMath.scaleFor and returns it as a pair for both axes. Example:
     * scale 0.5 has float bits 0x3F000000, giving 0x3F0000003F000000. The mask on the low half
     * stops sign extension from overwriting the high half.
     */
    public long computeScaleFactor(long srcSize, long dstSize) {
        float scale = ScaleMath.scaleFor(srcSize, dstSize);
        // Packs the same scale into both halves of the long.
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int loaded = ScaleFactors.LOADED;
        return packed;
    }

    public AndroidUtils createDecoder(Clock2 format2) {
        final String mimeType = format2.sampleMimeType;
        if (mimeType != null) {
            // Selects a decoder for five metadata MIME types, two of which share GenericDecoder
            // with different arguments. isMetadataMime lists the same five types; if the two
            // drifted apart, a type it accepts could get a null decoder here.
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new GenericDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new GenericDecoder(1);
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        // Any other type, including a null MIME type, is logged and yields null, so callers must
        // check the result.
        DebugLog.log(CoreHelpers.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * Synchronised on this instance, as commitProbeIfChanged and saveVehicleProbe are, so load,
     * compare and save cannot interleave through the same object. Once cachedProbe is set, the
     * preferences are not read again here until saveVehicleProbe replaces it.
     */
    public synchronized BydVehicleCapabilities loadVehicleProbe(Context ctx) {
        BydVehicleCapabilities cached = VehicleDisplayHelper.cachedProbe;
        if (cached != null) {
            return cached;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("diplay_byd_vehicle_fields", Context.MODE_PRIVATE);
        // Only schema 1 is understood. A missing schema reads as 0 and returns null without
        // caching, so the next call reads the preferences again.
        if (preferences.getInt("schema", 0) != 1) {
            return null;
        }
        String firmware = preferences.getString("firmware", null);
        if (firmware == null) {
            return null;
        }
        EnumValues fields = VehicleField.entries;
        int capacity;
        // Sized from the number of VehicleField constants, with a floor of 16. Insertion follows
        // declaration order, so the map iterates in enum order.
        LinkedHashMap<VehicleField, ProbeEntry> probes = new LinkedHashMap<>(
                (capacity = MapSizing.capacityFor(CollectionSizing.sizeOf(fields))) < 16 ? 16 : capacity);
        EnumIterator iterator = new EnumIterator(fields, 0);
        while (iterator.hasNext()) {
            VehicleField field = (VehicleField) iterator.next();
            // Keys are the constant name in lower case plus a suffix: a constant named ABC uses
            // abc_supported, abc_device, abc_fid and abc_source. Locale.ROOT keeps the
            // lower-casing stable on locales with unusual case rules.
            String key = field.name().toLowerCase(Locale.ROOT);
            boolean supported = preferences.getBoolean(key + "_supported", false);
            ProbeDevice device;
            // A device is rebuilt only when the field was saved as supported and a fid was stored.
            // Device and fid fall back to the field's defaults, while category always comes from
            // the field, because it is not saved.
            if (supported && preferences.contains(key + "_fid")) {
                int deviceId = preferences.getInt(key + "_device", field.defaultDevice);
                int fid = preferences.getInt(key + "_fid", field.defaultFid);
                int category = field.defaultCategory;
                String sourceName = preferences.getString(key + "_source", null);
                FieldSource source;
                // An absent name, or one that no longer matches a FieldSource constant, yields
                // FieldSource.DEFAULT. valueOf's exception is caught here rather than propagated.
                if (sourceName != null) {
                    Object parsed;
                    try {
                        parsed = FieldSource.valueOf(sourceName);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    if (parsed instanceof Failure) {
                        parsed = null;
                    }
                    source = (FieldSource) parsed;
                    if (source == null) {
                        source = FieldSource.DEFAULT;
                    }
                } else {
                    source = FieldSource.DEFAULT;
                }
                device = new ProbeDevice(deviceId, fid, category, source);
            } else {
                device = null;
            }
            probes.put(field, new ProbeEntry(field, supported, device, null, null, 24));
        }
        // The stored firmware string is passed through as saved; detected_at defaults to 0 and
        // catalog to false when absent.
        return VehicleDisplayHelper.cachedProbe = new BydVehicleCapabilities(probes,
                preferences.getBoolean("catalog", false), firmware, preferences.getLong("detected_at", 0L));
    }

    /**
     * Compare-and-save. It saves nextProbe only if the loaded probe still equals expectedProbe and
     * no field the current probe supports would stop being supported. The result is either not
     * saved with no field set (the probe changed meanwhile), not saved with the revoked fields, or
     * saved.
     */
    public synchronized CommitResult commitProbeIfChanged(
            Context context,
            BydVehicleCapabilities expectedProbe,
            BydVehicleCapabilities nextProbe) {
        BydVehicleCapabilities current = loadVehicleProbe(context);
        // Guards against a save made by someone else after the caller read expectedProbe.
        if (!ObjectEquality.equal(current, expectedProbe)) {
            return new CommitResult(false, null, 2);
        }
        // Fields that were supported before but are no longer supported by the new probe.
        Set revoked;
        // Without a saved probe nothing can be revoked, so a first save always passes this check.
        // Example: the current probe supports fields A and B and the next only A; B is revoked and
        // nothing is written.
        if (current != null) {
            EnumValues fields = VehicleField.entries;
            revoked = new LinkedHashSet<VehicleField>();
            EnumIterator iterator = new EnumIterator(fields, 0);
            while (iterator.hasNext()) {
                VehicleField field = (VehicleField) iterator.next();
                // Relies on getProbe returning an entry for every field in both probes.
                if (current.getProbe(field).supported && !nextProbe.getProbe(field).supported) {
                    revoked.add(field);
                }
            }
        } else {
            revoked = null;
        }
        if (revoked == null) {
            revoked = EmptyFieldSet.INSTANCE;
        }
        if (!revoked.isEmpty()) {
            return new CommitResult(false, revoked, 4);
        }
        // Newly supported fields are allowed through; only losing fields blocks the save.
        saveVehicleProbe(context, nextProbe);
        return new CommitResult(true, null, 6);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 13:
                return "ReferentialEqualityPolicy";
            case 15:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Writes a probe for the running firmware only: its firmwareKey must equal
     * FINGERPRINT|DISPLAY, as parseProbeOutput builds it. The file is cleared first, so fields
     * missing from the probe leave no stale keys. The cache and the UI are updated only after a
     * successful synchronous commit.
     */
    public synchronized void saveVehicleProbe(Context ctx, BydVehicleCapabilities probe) {
        String firmware = Build.FINGERPRINT + "|" + Build.DISPLAY;
        if (!probe.firmwareKey.equals(firmware)) {
            throw new IllegalArgumentException("probe belongs to another firmware");
        }
        SharedPreferences.Editor editor = ctx.getSharedPreferences("diplay_byd_vehicle_fields", Context.MODE_PRIVATE).edit().clear()
                .putInt("schema", 1).putString("firmware", firmware).putBoolean("catalog", probe.catalogAvailable)
                .putLong("detected_at", probe.detectedAtMillis);
        EnumValues fields = VehicleField.entries;
        EnumIterator iterator = new EnumIterator(fields, 0);
        while (iterator.hasNext()) {
            VehicleField field = (VehicleField) iterator.next();
            String key = field.name().toLowerCase(Locale.ROOT);
            ProbeEntry entry = probe.getProbe(field);
            editor.putBoolean(key + "_supported", entry.supported);
            ProbeDevice device = entry.device;
            // Device keys are written only for entries with a device. Category is not stored, so
            // loadVehicleProbe takes it from the field again.
            if (device != null) {
                editor.putInt(key + "_device", device.device).putInt(key + "_fid", device.fid)
                        .putString(key + "_source", device.source.name());
            }
        }
        // commit is synchronous and returns false on a failed write; the exception leaves
        // cachedProbe and the UI untouched.
        if (!editor.commit()) {
            throw new IllegalStateException("Could not persist BYD vehicle field probe");
        }
        VehicleDisplayHelper.cachedProbe = probe;
        // Called on the caller's thread but only posts work; the refresh happens later on the main
        // handler.
        publishVehicleState(ctx, probe);
    }

    /**
     * True exactly for the five MIME types createDecoder handles; a null MIME type returns false.
     */
    public boolean isMetadataMime(Clock2 fmt) {
        final String mimeType = fmt.sampleMimeType;
        if (!"application/id3".equals(mimeType) && !"application/x-emsg".equals(mimeType)
                && !"application/x-scte35".equals(mimeType)
                && !"application/x-icy".equals(mimeType)
                && !"application/vnd.dvb.ait".equals(mimeType)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the kind-0 instance whose monitor guards the saved probe.
     */
    public static VehicleDisplayHelper getInstance() {
        return instance;
    }

    /** Whether a physical key device other than a full keyboard is attached: the wheel's keys. */
    public static boolean hasWheelInput(Context context) {
        // Walks every input device id; an id whose device is gone gives null from getDevice and is
        // skipped.
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // SOURCE_KEYBOARD includes its class bit, so the full mask is compared. The
            // non-alphabetic keyboard type excludes full keyboards, and virtual devices are left
            // out.
            if (device != null && !device.isVirtual()
                    && (device.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD
                    && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC) {
                return true;
            }
        }
        return false;
    }

    /** Colours a switch: thumb and track in the accent colours when on, the muted ones when off. */
    public static void styleSwitch(Switch view, int thumbOn, int thumbOff, int trackOn, int trackOff) {
        // The checked state comes first because ColorStateList uses the first matching entry, and
        // the empty set matches every state. In the other order, the off colours would always win.
        int[][] states = {{android.R.attr.state_checked}, {}};
        view.setThumbTintList(new ColorStateList(states, new int[]{thumbOn, thumbOff}));
        view.setTrackTintList(new ColorStateList(states, new int[]{trackOn, trackOff}));
    }

    /** The size whose physical width (mm) is nearest the given one; the first of two equally near. */
    public static CarPlaySize sizeFor(int widthMm) {
        // Starting from LARGE and replacing only on a strictly smaller distance makes LARGE win
        // any tie it takes part in; otherwise the earlier constant wins. Example: with widths 100
        // and 140 and a request of 120, both are 20 away and the one checked first stays.
        CarPlaySize nearest = CarPlaySize.LARGE;
        for (CarPlaySize size : CarPlaySize.values()) {
            if (Math.abs(size.width - widthMm) < Math.abs(nearest.width - widthMm)) {
                nearest = size;
            }
        }
        return nearest;
    }

    /** The device a field is read at: the saved probe's, else the field's defaults when it has a fid. */
    private static ProbeDevice probeDevice(BydVehicleCapabilities saved, VehicleField field, int sdk) {
        // A saved device takes precedence over the defaults, even if its category or source
        // differs from the field's.
        ProbeDevice device = saved != null ? saved.getProbe(field).device : null;
        // A defaultFid of 0 means no default. A field with no saved device and no default then
        // gets null and is left out of the script.
        if (device == null && field.defaultFid != 0) {
            // Android 13 firmwares share one table of defaults.
            device = new ProbeDevice(field.defaultDevice, field.defaultFid, field.defaultCategory,
                    sdk == 33 ? FieldSource.KNOWN_13 : FieldSource.DEFAULT);
        }
        return device;
    }

    /** One shell script reading every field that has a device, each reply after a "@@FIELD" line. */
    public static String buildProbeScript(Context context) {
        // Loading here also fills cachedProbe, which parseProbeOutput reads. The script and the
        // parser thus agree on devices as long as the cache is not replaced between the two calls.
        BydVehicleCapabilities saved = instance.loadVehicleProbe(context);
        StringBuilder script = new StringBuilder();
        for (Object item : VehicleField.entries) {
            VehicleField field = (VehicleField) item;
            ProbeDevice device = probeDevice(saved, field, Build.VERSION.SDK_INT);
            if (device != null) {
                // For a field named ABC this appends "echo @@ABC; " followed by its command and ";
                // ". The closing "echo @@END" gives the last section an end marker.
                script.append("echo @@").append(field.name()).append("; ").append(device.command()).append("; ");
            }
        }
        return script.append("echo @@END").toString();
    }

    /**
     * Reads the script's output into a probe of this firmware. A field whose reply is missing (the
     * script was cut short) is read again on its own through shell.
     */
    public static BydVehicleCapabilities parseProbeOutput(String output, int sdk, SingleArgFunction shell) {
        // The saved probe buildProbeScript loaded, so each section matches the device it read.
        BydVehicleCapabilities saved = cachedProbe;
        // A null output is treated as empty, which sends every field with a device to the
        // single-command fallback below.
        String text = output != null ? output : "";
        LinkedHashMap probes = new LinkedHashMap();
        for (Object item : VehicleField.entries) {
            VehicleField field = (VehicleField) item;
            ProbeDevice device = probeDevice(saved, field, sdk);
            if (device == null) {
                probes.put(field, new ProbeEntry(field, false, null, null, "no known fid"));
                continue;
            }
            String marker = "@@" + field.name();
            // The reply runs from just after the marker to the next "@@" (the next field or END),
            // or to the end of the text when the output was cut off.
            int start = text.indexOf(marker);
            String reply;
            if (start >= 0) {
                int end = text.indexOf("@@", start + marker.length());
                reply = text.substring(start + marker.length(), end >= 0 ? end : text.length());
            } else {
                // Fallback reading just this field through shell, at the cost of one extra command
                // per missing section.
                reply = (String) shell.invoke(device.command());
            }
            // Category 7 changes how ShellProbe.parseReply reads the reply. A null value marks the
            // field unreadable but keeps its device.
            Double value = ShellProbe.parseReply(reply, device.category == 7);
            probes.put(field, value != null ? new ProbeEntry(field, true, device, value, null)
                    : new ProbeEntry(field, false, device, null, "unreadable"));
        }
        // The firmware key is built the same way saveVehicleProbe checks it, so a probe parsed
        // here can be saved on this build. The catalog flag is carried over from the saved probe
        // and is false without one.
        return new BydVehicleCapabilities(probes, saved != null && saved.catalogAvailable,
                Build.FINGERPRINT + "|" + Build.DISPLAY, System.currentTimeMillis());
    }

    /**
     * Saves a probe that reads at least one field, unless it would lose fields the saved probe
     * reads, and reports the access, the probe and what went wrong (where no field reads, the probe's
     * first error when it met one).
     */
    public static VehicleProbeOutcome buildStatusReport(Context context, ProbeStatus status, BydVehicleCapabilities probe, String firstError) {
        // A probe counts as readable if any single field is supported.
        boolean readable = false;
        for (Object item : VehicleField.entries) {
            readable |= probe.getProbe((VehicleField) item).supported;
        }
        if (!readable) {
            return new VehicleProbeOutcome(status, probe, firstError != null ? firstError : "no vehicle field readable");
        }
        // Passes a freshly loaded probe as the expected value. The commit therefore fails that
        // comparison only if another save landed between the two monitor acquisitions.
        CommitResult result = instance.commitProbeIfChanged(context, instance.loadVehicleProbe(context), probe);
        if (!result.saved) {
            // A revoked set is listed in the message; without one, the failure came from the
            // comparison.
            return new VehicleProbeOutcome(status, probe, result.revokedFields != null
                    ? "saved fields no longer readable: " + result.revokedFields : "saved probe changed meanwhile");
        }
        return new VehicleProbeOutcome(status, probe, null);
    }

    /** Shows a newly saved probe on the settings page when it is the visible screen. */
    public static void publishVehicleState(Context context, BydVehicleCapabilities probe) {
        // Posted to the main handler because the activity must only be touched on the main thread,
        // while the caller may be a probe thread.
        DiPlayState.mainHandler.post(() -> {
            Activity activity = DiPlayState.foregroundActivity.get();
            // A null or different foreground activity, or one that is finishing, is ignored.
            // refreshUi runs only while the settings screen is both current and active.
            if (activity instanceof DiPlayActivity && !activity.isFinishing()) {
                DiPlayActivity diPlayActivity = (DiPlayActivity) activity;
                if (ObjectEquality.areEqual(diPlayActivity.currentScreen, "settings") && diPlayActivity.screenActive) {
                    diPlayActivity.refreshUi();
                }
            }
        });
    }
}
