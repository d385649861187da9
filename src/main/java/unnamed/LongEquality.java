package unnamed;

// Compares two packed values by their bits.
public final class LongEquality {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
