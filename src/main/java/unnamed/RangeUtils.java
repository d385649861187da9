package unnamed;

/** Integer ranges and clamping. */
public final class RangeUtils {

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** start up to, but not including, end. */
    public static IntRange until(int start, int end) {
        return new IntRange(start, end - 1, 1);
    }

    private RangeUtils() {
    }
}
