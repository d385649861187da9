package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Writers of the Apple side's settings in the prefs file "xcertplay_airplay".
 */
public final class AirplaySettings {
    // Read into unused locals by the settings callbacks.
    public static final SettingsStore STORE = null;
    /** Head-unit audio channels a stream can be routed to; 0 means "not set". */
    public static final IntBounds channelRange = new IntBounds(1, 8);
    /** Told after a cluster card setting was saved; null when nothing listens. */
    public static volatile SettingsListener listener;

    private AirplaySettings() {
    }

    /** The Apple side's settings as stored now: a copy of the entries of "xcertplay_airplay". */
    public static Map<String, ?> fromPreferences(Context context) {
        return new HashMap<>(context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getAll());
    }

    private static void putPercent(Context context, String key, int value) {
        context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt(key, MathUtils.clamp(value, 0, 100)).apply();
        SettingsListener current = listener;
        if (current != null) {
            current.onSettingsChanged();
        }
    }

    /** Turns the CarPlay map on the instrument cluster on or off. */
    public static void setClusterFeatureEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("cluster_map_enabled", enabled).apply();
    }

    /** Position of the turn card, in percent of the cluster frame. */
    public static void setPrimaryMarkerX(Context context, int value) {
        putPercent(context, "cluster_turn_card_x", value);
    }

    public static void setPrimaryMarkerY(Context context, int value) {
        putPercent(context, "cluster_turn_card_y", value);
    }

    /** Position of the small window, in percent of the cluster frame. */
    public static void setSecondaryMarkerX(Context context, int value) {
        putPercent(context, "cluster_small_window_x", value);
    }

    public static void setSecondaryMarkerY(Context context, int value) {
        putPercent(context, "cluster_small_window_y", value);
    }
}
