package unnamed;

/**
 * The scroll logic of one scrollable: its axis, whether it runs reversed, and the scope that
 * takes a delta along the axis (a Float) and gives back the part it consumed (a Float). Offsets
 * are packed, x in the high 32 bits and y in the low 32.
 */
public final class ScrollAxis {
    public final Orientation orientation;
    public final boolean reverseDirection;
    public final Function1 scrollScope;

    public ScrollAxis(Orientation orientation, boolean reverseDirection, Function1 scrollScope) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.scrollScope = scrollScope;
    }

    /** The delta along the axis as an offset: (delta, 0) horizontally, (0, delta) vertically. */
    public final long toOffset(float delta) {
        float x = this.orientation == Orientation.Horizontal ? delta : 0.0f;
        float y = this.orientation == Orientation.Horizontal ? 0.0f : delta;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The part of offset along the axis. */
    public final float toDelta(long offset) {
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? offset >> 32 : offset & 0xFFFFFFFFL));
    }

    /** offset turned around when the scrollable runs reversed. */
    public final long reverse(long offset) {
        return this.reverseDirection ? PackedOffset.times(offset, -1.0f) : offset;
    }

    /**
     * Scrolls scope by offset's part along the axis (reversed as the scrollable runs) and returns
     * what it consumed as an offset in the same direction as the request. source tells what
     * caused the scroll (1 user input); the scope treats all sources alike.
     */
    public final long scrollBy(Function1 scope, long offset, int source) {
        float delta = toDelta(reverse(offset));
        float consumed = ((Number) scope.invoke(Float.valueOf(delta))).floatValue();
        return reverse(toOffset(consumed));
    }
}
