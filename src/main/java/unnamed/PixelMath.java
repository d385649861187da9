package unnamed;

/** Pixel rounding. */
public final class PixelMath {
    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }
}
