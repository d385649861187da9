package unnamed;

/**
 * Holder of the settings object; callers only read [instance] into unused locals.
 */
public final class PrefsHolder {
    public static final AppPrefs instance = null;

    private PrefsHolder() {
    }
}
