package unnamed;

import android.content.SharedPreferences;

/** A registered preference listener; cancel unregisters it. */
public final class PreferenceSubscription {
    public final SharedPreferences preferences;
    public final int kind;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceSubscription(SharedPreferences preferences, int kind, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.kind = kind;
        this.listener = listener;
    }

    public void cancel() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
