package unnamed;

import android.content.Context;

/**
 * A value guarded by the store's own monitor (see CarPlayCallWatcher.lock). The Android side's
 * settings themselves are in Prefs: load opens them for a context and returns them.
 */
public final class SettingsStore {
    public static final SettingsStore DEFAULT = new SettingsStore(0);

    public final int kind;
    public Object value;

    public SettingsStore(int kind) {
        this.kind = kind;
    }

    public static Prefs load(Context context) {
        Prefs prefs = Prefs.getInstance();
        prefs.init(context);
        return prefs;
    }
}
