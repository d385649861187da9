package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Reads the Apple side's settings from the prefs file "xcertplay_airplay" (the connection page's
 * from "diplay"), with the same keys and bounds as the setters in the settings callbacks.
 * The static range and holder fields are read into unused locals at the call sites; they only need
 * a value.
 */
public final class AppPrefs {
    public static final ClosedIntRange prefs = new ClosedIntRange(0, 0, 1);
    public static final ClosedIntRange settings = prefs;
    public static final ClosedIntRange range = prefs;
    public static final ClosedIntRange valueRange = prefs;
    public static final ClosedIntRange DEFAULT_RANGE = prefs;
    public static final ClosedIntRange defaults = prefs;
    public static final ClosedIntRange levelRange = prefs;
    public static final PrefsSource source = null;
    public static final PreferenceCache cache = null;
    public static final IntRange defaultRange = null;
    public static final PrefsHolder instance = null;
    // Run after the dashboard content changes, when one is set.
    public static volatile HostActivityTask2 clusterContentHook;

    private AppPrefs() {
    }

    private static SharedPreferences airplay(Context context) {
        return context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean isBootLaunchEnabled(Context context) {
        return airplay(context).getBoolean("auto_start_on_boot", false);
    }

    /** Boot launch needs the overlay permission to start an activity from the background. */
    public static boolean canLaunchOnBoot(Context context) {
        return isBootLaunchEnabled(context) && !android.provider.Settings.canDrawOverlays(context);
    }

    public static void enableBootLaunch(Context context) {
        airplay(context).edit().putBoolean("auto_start_on_boot", true).apply();
    }

    /** Whether a USB charging current other than the normal one is chosen. */
    public static boolean isEnabled(Context context) {
        String value = airplay(context).getString("usb_charging_current", null);
        return value != null && !value.equals(UsbChargingCurrent.NORMAL.value);
    }

    public static UsbChargingCurrent usbChargingMode(Context context) {
        String value = airplay(context).getString("usb_charging_current", null);
        for (UsbChargingCurrent mode : UsbChargingCurrent.values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return UsbChargingCurrent.NORMAL;
    }

    public static AppAppearance appearanceMode(Context context) {
        String key = airplay(context).getString("app_appearance", null);
        for (AppAppearance mode : AppAppearance.values()) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return AppAppearance.SYSTEM;
    }

    public static ScheduleType nightModeSource(Context context) {
        String key = airplay(context).getString("carplay_night_mode", null);
        for (ScheduleType type : ScheduleType.values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return ScheduleType.SYSTEM;
    }

    /** The ambient light level (lux) below which night mode turns on. */
    public static IntValueHolder ambientThreshold(Context context) {
        return new IntValueHolder(clamp(airplay(context).getInt("ambient_lux_threshold", 30), 0, 10000));
    }

    public static ClosedIntRange getThresholdRange(Context context) {
        int value = ambientThreshold(context).value;
        return new ClosedIntRange(value, value, 1);
    }

    public static boolean isKeepAliveEnabled(Context context) {
        return airplay(context).getBoolean("cluster_keep_alive", false);
    }

    public static boolean isHevcEnabled(Context context) {
        return airplay(context).getBoolean("hevc_enabled", false);
    }

    public static boolean isClusterMapEnabled(Context context) {
        return airplay(context).getBoolean("cluster_map_enabled", false);
    }

    public static boolean isPlatform21Cluster(Context context) {
        return airplay(context).getBoolean("platform21_cluster_enabled", false);
    }

    public static boolean isAdbClusterActivity(Context context) {
        return airplay(context).getBoolean("adb_cluster_activity_enabled", false);
    }

    public static boolean isCenterMapCard(Context context) {
        return airplay(context).getBoolean("center_map_overlay", false);
    }

    public static boolean isLocationReportingEnabled(Context context) {
        return airplay(context).getBoolean("location_reporting_enabled", true);
    }

    public static void setLocationReportingEnabled(Context context, boolean enabled) {
        airplay(context).edit().putBoolean("location_reporting_enabled", enabled).apply();
    }

    /** Picture controls need the system's overlay window. */
    public static boolean isPictureControlSupported(Context context) {
        return android.provider.Settings.canDrawOverlays(context);
    }

    public static boolean isPictureControlEnabled(Context context) {
        return context.getSharedPreferences("diplay", Context.MODE_PRIVATE).getBoolean("picture_controls", false);
    }

    public static void setFeatureEnabled(Context context, boolean enabled) {
        airplay(context).edit().putBoolean("adb_cluster_activity_enabled", enabled).apply();
    }

    public static void setAutomaticMap(Context context, boolean automatic) {
        airplay(context).edit().putBoolean("launcher_map_sharing", automatic).apply();
    }

    public static int getGestureFingers(Context context) {
        return context.getSharedPreferences("diplay", Context.MODE_PRIVATE).getInt("settings_gesture_fingers", 0);
    }

    public static int frameRate(Context context) {
        return airplay(context).getInt("display_fps", 30);
    }

    /** Seconds the ambient light must stay past the threshold before night mode follows it. */
    public static int ambientDelaySeconds(Context context) {
        return Math.max(0, airplay(context).getInt("carplay_night_ambient_delay_seconds", 0));
    }

    /** The custom resolution, in percent of the screen's (SettingsRegistry's "ui_scale_percent"). */
    public static int resolutionPercent(Context context) {
        return airplay(context).getInt("ui_scale_percent", 100);
    }

    public static int carPlayDpi(Context context) {
        return airplay(context).getInt("carplay_dpi", 160);
    }

    public static int pipWidth(Context context) {
        return airplay(context).getInt("pip_width", 0);
    }

    public static int pipHeight(Context context) {
        return airplay(context).getInt("pip_height", 0);
    }

    public static int mediaChannel(Context context) {
        return airplay(context).getInt("media_audio_channel", -1);
    }

    public static int navChannel(Context context) {
        return airplay(context).getInt("navigation_audio_channel", -1);
    }

    public static int readMediaChannel(Context context) {
        return mediaChannel(context);
    }

    public static int readChannel(Context context) {
        return navChannel(context);
    }

    /** The preferred Wi-Fi Direct channel; 0 lets the system choose. */
    public static int readWifiChannel(Context context) {
        return airplay(context).getInt("wifi_p2p_preferred_channel", 0);
    }

    public static void saveHotspotCredentials(Context context, String ssid, String passphrase) {
        airplay(context).edit().putString("manual_hotspot_ssid", ssid).putString("manual_hotspot_passphrase", passphrase).apply();
    }

    public static ConnectMode getConnectMode(Context context) {
        String name = airplay(context).getString("wireless_hotspot_mode", null);
        for (ConnectMode mode : ConnectMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return ConnectMode.values()[0];
    }

    public static void setPrimaryOption(Context context, int value) {
        airplay(context).edit().putInt("cluster_map_size", value).apply();
    }

    public static void setSecondaryOption(Context context, int value) {
        airplay(context).edit().putInt("cluster_map_mode", value).apply();
    }

    public static int clusterMapSize(Context context) {
        return airplay(context).getInt("cluster_map_size", 100);
    }

    public static int clusterMapMode(Context context) {
        return airplay(context).getInt("cluster_map_mode", 0);
    }

    public static int getClusterLayoutMode(Context context) {
        return clusterMapMode(context);
    }

    public static int getClusterWidth(Context context) {
        return airplay(context).getInt("cluster_width", 1920);
    }

    public static int getClusterHeight(Context context) {
        return airplay(context).getInt("cluster_height", 720);
    }

    /**
     * The safe area saved as "left,top,right,bottom" in 1920x720 space, scaled to the cluster's
     * size; null when none is saved or it does not parse.
     */
    public static SafeAreaRect getClusterSafeArea(Context context) {
        String saved = airplay(context).getString("cluster_safe_area_1920x720", null);
        if (saved == null) {
            return null;
        }
        String[] parts = saved.split(",");
        if (parts.length != 4) {
            return null;
        }
        try {
            int width = getClusterWidth(context);
            int height = getClusterHeight(context);
            return new SafeAreaRect(Integer.parseInt(parts[0].trim()) * width / 1920,
                    Integer.parseInt(parts[1].trim()) * height / 720,
                    Integer.parseInt(parts[2].trim()) * width / 1920,
                    Integer.parseInt(parts[3].trim()) * height / 720);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static DashboardContent dashboardContent(Context context) {
        String name = airplay(context).getString("cluster_content", null);
        for (DashboardContent content : DashboardContent.values()) {
            if (content.name().equals(name)) {
                return content;
            }
        }
        return DashboardContent.values()[0];
    }

    public static int smallWindowMode(Context context) {
        return clamp(airplay(context).getInt("cluster_small_window_mode", 0), 0, 2);
    }

    public static int smallWindowX(Context context) {
        return airplay(context).getInt("cluster_small_window_x", 50);
    }

    public static int smallWindowY(Context context) {
        return airplay(context).getInt("cluster_small_window_y", 50);
    }

    public static int markerX(Context context) {
        return airplay(context).getInt("cluster_small_window_marker_x_percent", 50);
    }

    public static int markerY(Context context) {
        return airplay(context).getInt("cluster_small_window_marker_y_percent", 50);
    }

    public static int turnCardSize(Context context) {
        return airplay(context).getInt("cluster_turn_card_overlay_size_percent", 100);
    }

    public static int turnCardOpacity(Context context) {
        return clamp(airplay(context).getInt("cluster_turn_card_opacity_percent", 100), 20, 100);
    }

    public static int turnCardX(Context context) {
        return airplay(context).getInt("cluster_turn_card_x", 50);
    }

    public static int turnCardY(Context context) {
        return airplay(context).getInt("cluster_turn_card_y", 50);
    }

    public static int smallCardSize(Context context) {
        return airplay(context).getInt("cluster_small_window_card_size", 100);
    }

    public static int smallCardX(Context context) {
        return airplay(context).getInt("cluster_small_window_card_x", 50);
    }

    public static int smallCardY(Context context) {
        return airplay(context).getInt("cluster_small_window_card_y", 50);
    }

    public static int smallCardOpacity(Context context) {
        return clamp(airplay(context).getInt("cluster_small_window_card_opacity_percent", 100), 20, 100);
    }

    /** A stored credential in Base64; null stays null. */
    public static byte[] decode(String value) {
        return value == null ? null : Base64.decode(value, Base64.DEFAULT);
    }
}
