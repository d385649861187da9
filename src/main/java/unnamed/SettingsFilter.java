package unnamed;

/** Which keys of a prefs file belong to a settings backup. */
public interface SettingsFilter {
    boolean accepts(String key);
}
