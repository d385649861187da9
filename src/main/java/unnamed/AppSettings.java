package unnamed;

/**
 * The current settings object.
 */
public final class AppSettings {
    public static final SettingsEntry CURRENT = new SettingsEntry();

    private AppSettings() {
    }
}
