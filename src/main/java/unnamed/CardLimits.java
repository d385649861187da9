package unnamed;

/**
 * Allowed values of the cluster's small window card: its size in percent of the default, and its
 * centre as a percentage of the frame.
 */
public final class CardLimits {
    public static final IntRange sizeRange = new IntRange(50, 150, 1);
    public static final IntRange xRange = new IntRange(0, 100, 1);
    public static final IntRange yRange = new IntRange(0, 100, 1);

    private CardLimits() {
    }
}
