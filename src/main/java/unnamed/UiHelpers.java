package unnamed;

import android.content.Context;

/**
 * Settings view helpers.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** Writes one boolean to the prefs file name (opened in mode). */
    public static void putBoolean(Context context, String name, int mode, String key, boolean value) {
        context.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }
}
