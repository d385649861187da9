package unnamed;

/** A named preferences file and the defaults read from it. */
public final class PreferenceSet {
    public final String name;

    public PreferenceSet(String name) {
        this.name = name;
    }
}
