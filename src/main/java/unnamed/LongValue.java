package unnamed;

/**
 * A text range packed in a long: start in the high 32 bits, end in the low 32. start may be
 * after end for a backwards selection.
 */
public final class LongValue {
    public static final long ZERO = 0L;
    public static final long DEFAULT = ZERO;
    // Read into unused locals.
    public static final int defaultValue = 0;
    public static final int initial = 0;
    public final long packed;

    public LongValue(long packed) {
        this.packed = packed;
    }

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) (range & 0xffffffffL);
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }

    public static int length(long range) {
        return max(range) - min(range);
    }

    public static boolean isCollapsed(long range) {
        return start(range) == end(range);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    // True when range equals the one held by value; a null value never matches.
    public static boolean matches(long range, LongValue value) {
        return value != null && value.packed == range;
    }

    public static String format(long range) {
        return "TextRange(" + start(range) + ", " + end(range) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
