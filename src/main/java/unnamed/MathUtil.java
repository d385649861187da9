package unnamed;

/**
 * Numeric helpers for media positions.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** [value] limited to [min, max]. */
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
