/*
 * Packs two 32-bit ints into one long, the first in the high half and the second in the low half.
 * The static helpers work directly on the raw long.
 */
package unnamed;

public final class IntOffset {
    public final long packedValue;

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String formatPacked(long packed) {
        return AudioFormatUtils.appendAndBuild(new StringBuilder("(").append((int) (packed >> 32)).append(", "), (int) (packed & 4294967295L), ')');
    }

    /**
     * Subtracts each half separately and masks it, so overflow in one half never carries into the
     * other. For example, (1, 2) minus (0, 5) gives (1, -3).
     */
    public static final long minus(long first, long second) {
        return (((((int) (first & 4294967295L)) - ((int) (second & 4294967295L))) & 4294967295L) | (((((int) (first >> 32)) - ((int) (second >> 32))) & 4294967295L) << 32));
    }

    /**
     * Adds half by half with 32-bit wraparound. For example, (1, 2) plus (3, -5) gives (4, -3),
     * with the low half wrapping to negative.
     */
    public static final long plus(long first, long second) {
        return (((((int) (first & 4294967295L)) + ((int) (second & 4294967295L))) & 4294967295L) | (((((int) (first >> 32)) + ((int) (second >> 32))) & 4294967295L) << 32));
    }

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntOffset) {
            long other = ((IntOffset) obj).packedValue;
            return packedValue == other;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the two halves together with XOR.
        return ((Long) packedValue).hashCode();
    }

    @Override
    public final String toString() {
        return formatPacked(packedValue);
    }
}
