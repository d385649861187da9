package unnamed;

/**
 * The scroll axis and direction of a scrollable. Offsets and velocities are packed floats: x in
 * the upper and y in the lower 32 bits; only the component along the axis is used.
 */
public final class ScrollController {
    public final boolean vertical;
    public final boolean reverse;
    /** Gives Boolean.TRUE while the user may scroll. */
    public final ValueProvider3 scrollEnabled;

    public ScrollController(boolean vertical, boolean reverse, ValueProvider3 scrollEnabled) {
        this.vertical = vertical;
        this.reverse = reverse;
        this.scrollEnabled = scrollEnabled;
    }

    /** value placed on the axis, 0 across it. */
    public long toOffset(float value) {
        return vertical ? pack(0.0F, value) : pack(value, 0.0F);
    }

    /** The component along the axis. */
    public float toFloat(long offset) {
        return vertical ? Float.intBitsToFloat((int) offset) : Float.intBitsToFloat((int) (offset >>> 32));
    }

    /** A reversed scrollable moves the other way. */
    public long applyDirection(long offset) {
        return reverse ? negate(offset) : offset;
    }

    public long removeDirection(long offset) {
        return reverse ? negate(offset) : offset;
    }

    private static long negate(long offset) {
        return pack(-Float.intBitsToFloat((int) (offset >>> 32)), -Float.intBitsToFloat((int) offset));
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
