package unnamed;

public final class PackedValues {
    // Two packed values (colors) are equal when their bits are.
    public static boolean invoke(long first, long second) {
        return first == second;
    }
}
