package unnamed;

public final class Ranges {
    // from until to: to itself is excluded, and to <= from gives an empty range.
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IntRange(1, 0, 1);
        }
        return new IntRange(from, to - 1, 1);
    }
}
