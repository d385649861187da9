package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The debug page's config values: a user override per key in the prefs file "carlife_config_override",
 * else the built-in default. Booleans are stored as 1 and 0.
 */
public final class OverrideStore {
    private static final OverrideStore INSTANCE = new OverrideStore();
    private static final Map<String, Integer> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("AUDIO_TRACK_NUM", 2);
        DEFAULTS.put("AUDIO_TRACK_STREAM_TYPE", 3);
        DEFAULTS.put("AUDIO_TRACK_TYPE", 0);
        DEFAULTS.put("AUDIO_TTS_REQUEST_FOCUS", 1);
        DEFAULTS.put("MEDIA_SAMPLE_RATE", 0);
        DEFAULTS.put("AUDIO_TRANSMISSION_MODE", 0);
        DEFAULTS.put("VOICE_MIC", 0);
        DEFAULTS.put("VOICE_WAKEUP", 1);
        DEFAULTS.put("TRANSPARENT_SEND_TOUCH_EVENT", 1);
        DEFAULTS.put("SEND_ACTION_DOWN", 0);
        DEFAULTS.put("VEHICLE_GPS", 0);
        DEFAULTS.put("GPS_FORMAT", 1);
        DEFAULTS.put("BLUETOOTH_INTERNAL_UI", 0);
        DEFAULTS.put("BLUETOOTH_AUTO_PAIR", 0);
        // AOA is the only connection type this build can use.
        DEFAULTS.put("CONNECT_TYPE_ANDROID", 1);
        // The built-in default is off (see the catalog's note on CONTENT_ENCRYPTION).
        DEFAULTS.put("CONTENT_ENCRYPTION", 0);
        DEFAULTS.put("ENGINE_TYPE", 0);
        DEFAULTS.put("INPUT_DISABLE", 0);
        DEFAULTS.put("FOCUS_UI", 0);
        DEFAULTS.put("VEHICLE_CHANNEL", Integer.parseInt(AlertDialogHelper.DEFAULT_CHANNEL));
        DEFAULTS.put("VEHICLE_RESOLUTION_SCALE", 0);
        DEFAULTS.put("NEED_MORE_DECODE_TIME", 0);
    }

    private SharedPreferences prefs;
    // The draw block, when an instance serves as a node's draw result.
    public Object i;

    public static OverrideStore getInstance() {
        return INSTANCE;
    }

    // Null while no context is known; reads then give the defaults and writes fail.
    private synchronized SharedPreferences prefs() {
        if (prefs == null && AppContext.context != null) {
            prefs = AppContext.context.getApplicationContext()
                    .getSharedPreferences("carlife_config_override", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int defaultValue(String key) {
        Integer value = DEFAULTS.get(key);
        return value == null ? 0 : value;
    }

    public final int getValue(String key) {
        SharedPreferences p = prefs();
        return p != null && p.contains(key) ? p.getInt(key, 0) : defaultValue(key);
    }

    public final boolean isEnabled(String key) {
        return getValue(key) == 1;
    }

    /** Stores an override; true when it was written. */
    public static boolean setValue(int value, String key) {
        SharedPreferences p = INSTANCE.prefs();
        return p != null && p.edit().putInt(key, value).commit();
    }

    public static boolean hasOverride(String key) {
        SharedPreferences p = INSTANCE.prefs();
        return p != null && p.contains(key);
    }

    /** Drops every override, so each key reads its default again. */
    public final boolean clearAll() {
        SharedPreferences p = prefs();
        return p != null && p.edit().clear().commit();
    }
}
