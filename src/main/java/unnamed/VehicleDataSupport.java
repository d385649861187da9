package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Which vehicle data the app can read. The legacy mode reads the head unit's vehicle service over
 * the local ADB link, as saved by the last vehicle probe.
 */
public final class VehicleDataSupport {
    /** The switches of "diplay_byd_outputs" that send data to the car. */
    public static final List OUTPUTS = ListUtils.listOf(new String[]{"navigation_enabled", "cluster_song",
            "cluster_song_on_change", "hud_song", "fce_cluster_guidance_experimental", "cluster_stream_pause"});

    private VehicleDataSupport() {
    }

    public static boolean isLegacyVehicleDataMode(Context context) {
        return context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).getBoolean("legacy_vehicle_data", false);
    }

    public static void setLegacyVehicleDataMode(Context context, boolean legacy) {
        context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putBoolean("legacy_vehicle_data", legacy).apply();
    }

    /** A vehicle probe has been saved for this firmware. */
    public static boolean isConfigured(Context context) {
        return VehicleDisplayHelper.instance.loadVehicleProbe(context) != null;
    }

    public static boolean canReadBattery(Context context) {
        BydVehicleCapabilities probe = VehicleDisplayHelper.instance.loadVehicleProbe(context);
        return probe != null && probe.hasSocAndRange();
    }

    public static boolean canReadSpeed(Context context) {
        return supports(context, VehicleField.SPEED);
    }

    public static boolean canReadGear(Context context) {
        return supports(context, VehicleField.GEAR);
    }

    private static boolean supports(Context context, VehicleField field) {
        BydVehicleCapabilities probe = VehicleDisplayHelper.instance.loadVehicleProbe(context);
        return probe != null && probe.getProbe(field).supported;
    }
}
