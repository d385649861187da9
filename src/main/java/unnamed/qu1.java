package unnamed;

/** A packed int offset (x in the high 32 bits, y in the low 32 bits) and its arithmetic. */
public final class qu1 {
    public final long a;

    public qu1(long packed) {
        this.a = packed;
    }

    /** The sum of two packed offsets. */
    public static long c(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof qu1 && ((qu1) other).a == this.a;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return "(" + (int) (this.a >> 32) + ", " + (int) this.a + ')';
    }
}
