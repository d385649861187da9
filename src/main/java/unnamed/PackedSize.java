/*
 * Wraps a long holding two float bit patterns, the first dimension in the high 32 bits and the
 * second in the low 32, with static helpers that read them without boxing.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long j) {
        this.packedValue = j;
    }

    public static final boolean areEqual(long j, long j2) {
        // Compares raw bits, so dimensions of 0.0 and -0.0 make different sizes.
        return j == j2;
    }

    public static final float minDimension(long j) {
        // Masking with 2147483647 clears each sign bit, so the smaller absolute dimension is
        // returned.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 2147483647L)), Float.intBitsToFloat((int) (j & 2147483647L)));
    }

    // 9205357640488583168L is the packed "unspecified" size
    public static final boolean isEmptySize(long j) {
        // A NaN dimension does not make the size empty, since NaN <= 0 is false.
        return j == 9205357640488583168L | (Float.intBitsToFloat((int) (j >> 32)) <= 0.0f) | (Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f);
    }

    public static String formatSize(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + CropMath.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", " + CropMath.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.packedValue == ((PackedSize) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return formatSize(this.packedValue);
    }
}
