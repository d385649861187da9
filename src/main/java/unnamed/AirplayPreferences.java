package unnamed;

/** Shared values of the "xcertplay_airplay" preferences. */
public final class AirplayPreferences {
    /** Percent values are kept within 0..100. */
    public static final IntRange defaultRange = new IntRange(0, 100, 1);

    private AirplayPreferences() {
    }
}
