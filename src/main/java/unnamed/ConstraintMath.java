package unnamed;

/** Building constraints and clamping sizes to them. */
public final class ConstraintMath {

    /**
     * Constraints with only a max width (maxWidth) or only a max height (maxHeight) given. Bits of
     * mask leave a bound at its default, 0 for the mins and no limit for the maxes: 1 min width,
     * 2 max width, 4 min height, 8 max height. So mask 13 keeps maxWidth and mask 7 keeps
     * maxHeight.
     */
    public static long create(int maxWidth, int maxHeight, int mask) {
        return PackedConstraints.create(0,
                (mask & 2) != 0 ? PackedConstraints.INFINITY : maxWidth,
                0,
                (mask & 8) != 0 ? PackedConstraints.INFINITY : maxHeight);
    }

    public static int constrainWidth(int width, long constraints) {
        return RangeUtils.clamp(width, PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
    }

    public static int constrainHeight(int height, long constraints) {
        return RangeUtils.clamp(height, PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
    }

    private ConstraintMath() {
    }
}
