package unnamed;

/** Comparison of packed long values. */
public final class LongValues {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
