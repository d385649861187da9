package unnamed;

/**
 * The app's colour scheme, stored under "app_appearance" by key. The order matches the settings
 * labels: dark, light, automatic.
 */
public enum AppAppearance {
    DARK("dark"),
    LIGHT("light"),
    SYSTEM("auto");

    public static final EnumValues entries = new EnumValues(values());

    public final String key;

    AppAppearance(String key) {
        this.key = key;
    }
}
