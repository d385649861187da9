package unnamed;

/** Geometry of packed float sizes and offsets (x or width high, y or height low). */
public final class GeometryUtils {
    /** The centre of an area of the given size, measured from its top left. */
    public static long center(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float y = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) / 2.0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
