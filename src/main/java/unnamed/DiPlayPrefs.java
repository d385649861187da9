package unnamed;

import android.content.Context;

/**
 * Settings of the cluster activity started over ADB, in "xcertplay_airplay".
 */
public final class DiPlayPrefs {
    public static final PrefsDefaults defaults = new PrefsDefaults();

    private DiPlayPrefs() {
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("adb_cluster_activity_enabled", enabled).apply();
    }

    /** Whether the app opens after the car starts. */
    public static Boolean load(Context context) {
        return AppPrefs.isBootLaunchEnabled(context);
    }
}
