package unnamed;

import android.content.Context;

/** Remembers the release that the last update check offered, in "diplay_update_availability". */
public final class UpdateAvailabilityStore {
    public static void remember(Context context, SettingsData release) {
        context.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit()
                .putString("available_version", release.version)
                .putString("available_asset", release.assetName)
                .apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit()
                .remove("available_version")
                .remove("available_asset")
                .apply();
    }
}
