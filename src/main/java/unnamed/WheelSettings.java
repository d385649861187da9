package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wheel key switches and the learnt key of each role, kept in the "diplay_wheel_map_zoom"
 * preferences. A binding is stored under "key_" and the role's name as "keyCode:scanCode:deviceName".
 */
public final class WheelSettings {
    private WheelSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE);
    }

    /** Any wheel feature, the Siri key included, is on. */
    public static boolean isWheelEnabled(Context context) {
        return WheelCapabilities.needsWheelKeyService(context);
    }

    /** The zoom roles (mode, zoom in, zoom out) are in use while map zoom is on. */
    public static boolean usesSource(Context context) {
        return WheelCapabilities.isMapZoomEnabled(context);
    }

    public static boolean hasSiriBinding(Context context) {
        return prefs(context).getBoolean("siri_key", false);
    }

    /** True while a CarPlay session is up. */
    public static boolean isConnectedMode(Context context) {
        return CarPlayDetector.isConnected(context);
    }

    /** The key learnt for this role, or null. */
    public static DeviceKey getBinding(Context context, ButtonSource key) {
        String stored = prefs(context).getString("key_" + key.name(), null);
        if (stored == null) return null;
        // The device name comes last and may itself hold ':'.
        String[] parts = stored.split(":", 3);
        if (parts.length != 3) return null;
        try {
            return new DeviceKey(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void setBinding(Context context, ButtonSource key, DeviceKey binding) {
        prefs(context).edit().putString("key_" + key.name(), binding.keyCode + ":" + binding.scanCode + ":" + binding.deviceName).apply();
    }

    /** The other role this key is already learnt for, or null. */
    public static ButtonSource findConflict(Context context, ButtonSource key, DeviceKey binding) {
        for (ButtonSource other : ButtonSource.values()) {
            if (other != key && binding.equals(getBinding(context, other))) return other;
        }
        return null;
    }
}
