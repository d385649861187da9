/*
 * Fixed closed float range from 0.0 to 0.0. It contains one point, so isEmpty is false, and all
 * instances compare equal.
 */
package unnamed;

public final class ZeroFloatRange implements ClosedRange {
    /**
     * Compares two Comparables as floats. Both must be Numbers, or the cast throws
     * ClassCastException.
     */
    public static boolean lessThanOrEquals(Comparable first, Comparable second) {
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public final Comparable getStart() {
        return 0.0f;
    }

    @Override
    public final Comparable getEndInclusive() {
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ZeroFloatRange) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines start and end as start * 31 + end, with both bounds at 0.0.
        return Float.hashCode(0.0f) * 31 + Float.hashCode(0.0f);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
