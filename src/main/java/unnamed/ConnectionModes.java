package unnamed;

import android.content.Context;

/**
 * Which ways the Apple side may connect: the wireless switch, in "xcertplay_airplay".
 */
public final class ConnectionModes {
    private ConnectionModes() {
    }

    public static void saveWireless(Context context, boolean enabled) {
        context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("wireless_enabled", enabled).apply();
    }
}
