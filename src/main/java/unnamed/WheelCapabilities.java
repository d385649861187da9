package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Steering-wheel features switched on in the "diplay_wheel_map_zoom" preferences. */
public final class WheelCapabilities {
    private WheelCapabilities() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE);
    }

    public static boolean isJoystickEnabled(Context context) {
        return prefs(context).getBoolean("joystick", false);
    }

    public static boolean isMapZoomEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    /** The wheel key service is needed while any wheel feature, the Siri key included, is on. */
    public static boolean needsWheelKeyService(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getBoolean("siri_key", false) || prefs.getBoolean("enabled", false) || prefs.getBoolean("joystick", false);
    }
}
