package unnamed;

/** Corner radius arithmetic. */
public final class CornerRadii {
    private CornerRadii() {
    }

    /** A corner radius (x and y floats packed) shrunk by value on both axes, never below zero. */
    public static long t0(long radius, float value) {
        float x = Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - value);
        float y = Math.max(0.0F, Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL)) - value);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
