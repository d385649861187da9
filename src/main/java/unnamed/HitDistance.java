package unnamed;

/**
 * A hit's distance and flags packed in a long: the float distance from the node's edge in the
 * high half (negative inside), bit 0 set when the hit is inside the layer, bit 1 when it only hit
 * the expanded touch bounds.
 */
public final class HitDistance {

    public static long pack(float distance, boolean inLayer, boolean inExpandedBounds) {
        long flags = (inLayer ? 1 : 0) | (inExpandedBounds ? 2 : 0);
        return ((long) Float.floatToRawIntBits(distance)) << 32 | flags;
    }

    public static float distance(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static boolean isInLayer(long packed) {
        return (packed & 1L) != 0L;
    }

    public static boolean isInExpandedBounds(long packed) {
        return (packed & 2L) != 0L;
    }

    /** Negative when a is the better hit: a hit in the layer beats one outside, then the nearer one. */
    public static int compare(long a, long b) {
        boolean aIn = isInLayer(a);
        if (aIn != isInLayer(b)) {
            return aIn ? -1 : 1;
        }
        return Float.compare(distance(a), distance(b));
    }

    private HitDistance() {
    }
}
