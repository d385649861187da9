package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Android side's settings, kept in the prefs file "Carlife" (UnifiedBootReceiver reads its boot
 * keys there). One shared instance; getInstance, get, instance and getDefault all return it.
 * Instances made with the int constructor only carry the three buffer tables of AudioConfig.
 */
public final class Prefs {
    private static final Prefs INSTANCE = new Prefs(0);

    private SharedPreferences prefs;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public Prefs(int size) {
    }

    public static Prefs getInstance() {
        return INSTANCE;
    }

    public static Prefs get() {
        return INSTANCE;
    }

    public static Prefs instance() {
        return INSTANCE;
    }

    public static Prefs getDefault() {
        return INSTANCE;
    }

    public final synchronized void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences("Carlife", Context.MODE_PRIVATE);
        }
    }

    // Opened on first use from the shared context when init has not run yet; null without one.
    private SharedPreferences prefs() {
        if (prefs == null) {
            init(AppContext.context);
        }
        return prefs;
    }

    public final int getInt(int defaultValue, String key) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getInt(key, defaultValue);
    }

    public final void putInt(int value, String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public final void setInt(int value, String key) {
        putInt(value, key);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    public final String getString(String key, String defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public final void remove(String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().remove(key).apply();
        }
    }
}
