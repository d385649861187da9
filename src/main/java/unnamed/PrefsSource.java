package unnamed;

/** Where the app preferences come from; the code only reads the shared instance to initialise it. */
public final class PrefsSource {
}
