package unnamed;

/** The shared holder of the app's preference helpers (AppPrefs.cache). */
public final class PreferenceCache {
}
