/*
 * Intrinsic-size measurer that reports first minus second for each of the four intrinsic
 * measurements, floored at zero, with value equality over its two operands.
 */
package unnamed;

public final class SubtractedMeasurer implements IntrinsicSize {
    public final IntrinsicSize first;
    public final IntrinsicSize second;

    @Override // unnamed.IntrinsicSize
    public final int maxIntrinsicHeight(DensityScale densityScale, LayoutDirection layoutDirection) {
        // Example: first 120 and second 40 give 80, while first 120 and second 150 give -30, which
        // is clamped to 0; the width and min variants follow the same rule.
        int minus = first.maxIntrinsicHeight(densityScale, layoutDirection) - second.maxIntrinsicHeight(densityScale, layoutDirection);
        if (minus < 0) {
            return 0;
        }
        return minus;
    }

    @Override // unnamed.IntrinsicSize
    public final int maxIntrinsicWidth(DensityScale densityScale, LayoutDirection layoutDirection) {
        int minus = first.maxIntrinsicWidth(densityScale, layoutDirection) - second.maxIntrinsicWidth(densityScale, layoutDirection);
        if (minus < 0) {
            return 0;
        }
        return minus;
    }

    public SubtractedMeasurer(IntrinsicSize first, IntrinsicSize second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtractedMeasurer)) {
            return false;
        }
        SubtractedMeasurer subtractedMeasurer = (SubtractedMeasurer) obj;
        // Equality and hashing both depend on operand order, so a - b differs from b - a.
        if (ObjectEquality.equal(subtractedMeasurer.first, first) && ObjectEquality.equal(subtractedMeasurer.second, second)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return second.hashCode() + (first.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints through each operand's own toString, so nested subtractions appear as ((a - b) -
        // c).
        return "(" + first + " - " + second + ")";
    }

    @Override // unnamed.IntrinsicSize
    public final int minIntrinsicWidth(DensityScale target) {
        // The min variants take only a DensityScale, with no layout direction.
        int minus = first.minIntrinsicWidth(target) - second.minIntrinsicWidth(target);
        if (minus < 0) {
            return 0;
        }
        return minus;
    }

    @Override // unnamed.IntrinsicSize
    public final int minIntrinsicHeight(DensityScale target) {
        int minus = first.minIntrinsicHeight(target) - second.minIntrinsicHeight(target);
        if (minus < 0) {
            return 0;
        }
        return minus;
    }
}
