package unnamed;

/** A packed int size or offset (first value high, second low) and comparisons of packed values. */
public final class OffsetUtils {
    public final long packedValue;

    public OffsetUtils(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static boolean isZero(long value, long zero) {
        return value == zero;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof OffsetUtils && ((OffsetUtils) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return (int) (this.packedValue >> 32) + " x " + (int) this.packedValue;
    }
}
