package unnamed;

/**
 * Two floats packed in a long, the first in the high 32 bits.
 */
public final class HalfFloatBits {
    /** 0.5f and 0.5f: the centre, as a fraction of each side. */
    public static final long HALF_VALUE_BITS = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);

    private HalfFloatBits() {
    }
}
