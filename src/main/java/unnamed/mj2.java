package unnamed;

/** Clamping of numbers into ranges. */
public final class mj2 {
    /** value limited to the range's first..last; an empty range throws. */
    public static int k(int value, ClosedIntRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return value < range.a ? range.a : value > range.b ? range.b : value;
    }

    public static long l(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }
}
