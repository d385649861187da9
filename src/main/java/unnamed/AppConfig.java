package unnamed;

/**
 * Read access to the protocol configuration. Values come from OverrideStore: the debug page's
 * override when one is set, else the built-in default.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static int getInt(String key) {
        return OverrideStore.getInstance().getValue(key);
    }

    public static boolean getBoolean(String key) {
        return OverrideStore.getInstance().isEnabled(key);
    }

    /** The stored override as text, or null when the key is not overridden. */
    public static String getString(String key) {
        return OverrideStore.hasOverride(key) ? String.valueOf(OverrideStore.getInstance().getValue(key)) : null;
    }

    private AppConfig() {
    }
}
