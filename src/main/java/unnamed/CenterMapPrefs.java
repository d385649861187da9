package unnamed;

/** Shared state of the center map card. */
public final class CenterMapPrefs {
    /** Read where the center map settings are built. */
    public static final MapMonitor monitor = new MapMonitor();

    private CenterMapPrefs() {
    }
}
