package unnamed;

import android.content.Context;

/** The vehicle probe's own flags in the "diplay" preferences. */
public final class VehicleProbePrefs {
    private VehicleProbePrefs() {
    }

    /** Records that the probed capabilities were accepted and saved. */
    public static void setCapabilitiesSaved(Context context, boolean saved) {
        context.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putBoolean("byd_capabilities_saved", saved).apply();
    }
}
