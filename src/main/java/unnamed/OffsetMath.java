package unnamed;

/**
 * Arithmetic on packed offsets: an Offset holds two float bit patterns (x high, y low), an
 * IntOffset two ints in the same places.
 */
public final class OffsetMath {

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** An Offset moved by an IntOffset. */
    public static long plusIntOffset(long offset, long intOffset) {
        return pack(x(offset) + (int) (intOffset >> 32), y(offset) + (int) (intOffset & 0xFFFFFFFFL));
    }

    /** Sum of two IntOffsets. */
    public static long plusInts(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x) << 32 | (y & 0xFFFFFFFFL);
    }

    /** Whether two offsets are equal. */
    public static boolean sameAs(long a, long b) {
        return a == b;
    }

    private OffsetMath() {
    }
}
