package unnamed;

/** The Apple side's settings file, "xcertplay_airplay". */
public final class AppPreferences {
    public static final PreferenceSet DEFAULTS = new PreferenceSet("xcertplay_airplay");

    private AppPreferences() {
    }
}
