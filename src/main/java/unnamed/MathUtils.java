package unnamed;

/** Clamping, rounding and int ranges. */
public final class MathUtils {
    private MathUtils() {
    }

    /** min wins over max when they cross. */
    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }

    /** value kept within 0..max. */
    public static int coerceIn(int value, int max) {
        return clamp(value, 0, max);
    }

    /** value kept within the span's first..last. */
    public static int clampToSpan(int value, IntRange span) {
        if (span.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + span + '.');
        }
        return value < span.min ? span.min : value > span.max ? span.max : value;
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The same span walked in steps of step, which must be positive. */
    public static IntRange withStep(IntRange span, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
        return new IntRange(span.min, span.max, span.step > 0 ? step : -step);
    }

    public static IntRange stepBy(IntRange span, int step) {
        return withStep(span, step);
    }

    /** A text unit: the unit type in the upper bits, the value's float bits in the lower 32. */
    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /**
     * Whether node is the outermost lookahead root: its own lookahead root with no lookahead scope
     * around it, so no parent lookahead delegate places it.
     */
    public static boolean isDetached(LayoutTreeNode node) {
        LayoutTreeNode parent = node.parent;
        return node.lookaheadRoot == node && (parent == null || parent.lookaheadRoot == null);
    }
}
