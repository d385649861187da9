package unnamed;

/**
 * The Apple side's settings object as held at its call sites; callers only read it.
 */
public final class PrefsDefaults {
}
