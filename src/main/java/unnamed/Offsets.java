package unnamed;

/** Sum of two packed float offsets. */
public final class Offsets {

    public static long plus(long a, long b) {
        return OffsetMath.plus(a, b);
    }

    private Offsets() {
    }
}
