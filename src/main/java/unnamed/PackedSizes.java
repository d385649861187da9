package unnamed;

/** Packed int sizes (width high, height low). */
public final class PackedSizes {
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
