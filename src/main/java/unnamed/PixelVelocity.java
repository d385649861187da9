/*
 * Stores a 2D velocity in pixels per second as two floats packed into one long, x in the high 32
 * bits and y in the low 32. Static helpers read, rebuild, add and subtract packed values without
 * allocating.
 */
package unnamed;

public final class PixelVelocity {

    public final long bits;

    public PixelVelocity(long bits) {
        this.bits = bits;
    }

    // Bit 0 of mask keeps the packed x, bit 1 keeps the packed y
    public static long pack(long packed, float newX, float newY, int mask) {
        // With mask 1, x is kept from packed and y comes from newY. Mask 3 keeps both and mask 0
        // takes both new values.
        float x = ((mask & 1) != 0) ? Float.intBitsToFloat((int) (packed >> 32)) : newX;
        float y = ((mask & 2) != 0) ? Float.intBitsToFloat((int) (packed & 4294967295L)) : newY;
        // Masking y's bits to the low half stops the sign extension of a negative int from
        // overwriting x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final float x(long packed) {
        // The shift moves x's bits to the low half, and the int cast drops everything above them.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long subtract(long first, long second) {
        // Works on each component separately. For example, (3, 5) minus (1, 2) gives (2, 3),
        // repacked the same way.
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (first & 4294967295L)) - Float.intBitsToFloat((int) (second & 4294967295L))) & 4294967295L);
    }

    public static final long add(long first, long second) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (first & 4294967295L)) + Float.intBitsToFloat((int) (second & 4294967295L))) & 4294967295L);
    }

    public static String describe(long packed) {
        float xValue = x(packed);
        float yValue = y(packed);
        return "(" + xValue + ", " + yValue + ") px/sec";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PixelVelocity) {
            long autoScreenInfo2 = ((PixelVelocity) obj).bits;

            // Equality compares the raw bits, so 0.0 and -0.0 differ and identical NaN bit
            // patterns are equal.
            if (this.bits == autoScreenInfo2) {
                return true;
            }
        }
            
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        long autoScreenInfo = this.bits;

        // Gives text such as "(1.5, -2.0) px/sec".
        return describe(autoScreenInfo);
    }
}
