package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The vehicle outputs' switches, in the prefs file "diplay_byd_outputs". The lists are read into
 * unused locals by the settings code.
 */
public final class BydOutputs {
    /** The switch keys of this file. */
    public static final List outputKeys = Arrays.asList("cluster_song", "hud_song", "navigation_enabled",
            "cluster_stream_pause", "fce_cluster_guidance_experimental", "phone_audio_route_experimental",
            "phone_audio_route_apps_experimental", "oem_cluster_hold", "charging_connectors", "low_charge_percent");
    public static final List entries = outputKeys;
    public static final List items = outputKeys;
    public static final List ENTRIES = outputKeys;

    private BydOutputs() {
    }

    public static boolean isClusterSongEnabled(Context context) {
        return context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("cluster_song", false);
    }

    public static boolean isPhoneAudioRouteAppsEnabled(Context context) {
        return context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("phone_audio_route_apps_experimental", false);
    }

    public static OemClusterHold oemClusterHoldMode(Context context) {
        String name = context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getString("oem_cluster_hold", null);
        for (OemClusterHold mode : OemClusterHold.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return OemClusterHold.OFF;
    }
}
