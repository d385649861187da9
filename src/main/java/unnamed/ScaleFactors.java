package unnamed;

/** Shared values of content scaling. */
public final class ScaleFactors {
    /** Read where a scale factor is packed. */
    public static final int LOADED = 1;

    private ScaleFactors() {
    }
}
