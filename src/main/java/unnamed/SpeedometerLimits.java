package unnamed;

/**
 * Allowed values of the cluster speedometer, in percent: the box centre (x, y), its size and its
 * opacity; the same bounds as the sliders' steps (SpeedometerSteps).
 */
public final class SpeedometerLimits {
    public static final IntRange X = new IntRange(0, 100, 1);
    public static final IntRange Y = new IntRange(0, 100, 1);
    public static final IntRange SIZE = new IntRange(25, 150, 1);
    public static final IntRange OPACITY = new IntRange(20, 100, 1);

    private SpeedometerLimits() {
    }

    public static int clamp(int value, IntRange range) {
        return Math.max(range.min, Math.min(range.max, value));
    }
}
