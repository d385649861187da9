package unnamed;

/** Shared values of the display search. */
public final class DisplayDefaults {
    /** Read where a display's real size is taken. */
    public static final int LOADED = 1;

    private DisplayDefaults() {
    }
}
