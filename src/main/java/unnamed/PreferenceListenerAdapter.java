package unnamed;

import android.content.SharedPreferences;

/** Passes the key of each changed preference to the callback. */
public final class PreferenceListenerAdapter implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SingleArgFunction callback;
    public final int kind;

    public PreferenceListenerAdapter(SingleArgFunction callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        callback.invoke(key);
    }
}
