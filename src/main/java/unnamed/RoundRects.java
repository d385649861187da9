package unnamed;

/** Round rect checks. */
public final class RoundRects {
    private RoundRects() {
    }

    /** True when all four corners have one radius, the same along x and y. */
    public static boolean n(RoundRect roundRect) {
        long radius = roundRect.topLeftRadius;
        return Float.intBitsToFloat((int) (radius >> 32)) == Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL))
                && radius == roundRect.topRightRadius && radius == roundRect.bottomRightRadius
                && radius == roundRect.bottomLeftRadius;
    }
}
