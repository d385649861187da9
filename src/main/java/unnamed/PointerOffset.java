package unnamed;

/**
 * A pointer position: x and y floats packed in a long (x high, y low).
 */
public final class PointerOffset {
    public final long packed;

    public PointerOffset(long packed) {
        this.packed = packed;
    }

    public static long plus(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        return ProtocolUtils.packFloats(x, y);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PointerOffset && ((PointerOffset) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }
}
