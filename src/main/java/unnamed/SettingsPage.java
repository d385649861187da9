package unnamed;

/** The pages of the settings screen. */
public enum SettingsPage {
    OVERVIEW,
    LANGUAGE,
    CONNECTION,
    DISPLAY,
    AUDIO,
    NAVIGATION,
    VEHICLE,
    ADVANCED,
    DIAGNOSTICS,
    ABOUT
}
