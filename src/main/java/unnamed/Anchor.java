package unnamed;

/**
 * The text field's last text layout as the pointer handlers see it: the layout and the session
 * of the field it was laid out in. Positions are packed offsets (x in the high 32 bits, y in the
 * low 32), relative to the text.
 */
public final class Anchor {
    public final PendingState layout;
    public SessionInfo session;

    public Anchor(PendingState layout) {
        this.layout = layout;
    }

    /**
     * The text offset nearest to position. With coerceInBounds the position is first moved into
     * the laid-out text's box, so a press beside or below the text lands on its nearest line.
     */
    public final int offsetAt(long position, boolean coerceInBounds) {
        if (coerceInBounds) {
            position = coerceInBounds(position);
        }
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        LineTable lines = this.layout.lines;
        int line = lines.lineForVertical(y);
        int start = this.layout.lineStart(line);
        int end = lines.lineEnd(line, false);
        // The end of a line that is not the last is where the next line starts; its caret
        // stands on the next line, so it is not a candidate here.
        if (line < lines.lineCount - 1 && end > start) {
            end--;
        }
        int nearest = start;
        float nearestDistance = Float.MAX_VALUE;
        for (int offset = start; offset <= end; offset++) {
            float distance = Math.abs(this.layout.cursorBoundsAt(offset).left - x);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = offset;
            }
        }
        return nearest;
    }

    /** Whether position falls on the text of a line, not beside it. */
    public final boolean contains(long position) {
        long inBounds = coerceInBounds(position);
        float x = Float.intBitsToFloat((int) (inBounds >> 32));
        float y = Float.intBitsToFloat((int) (inBounds & 0xFFFFFFFFL));
        int line = this.layout.lines.lineForVertical(y);
        return x >= this.layout.leftAt(line) && x <= this.layout.rightAt(line);
    }

    // Clamps x to the layout's width and y to its height (size packs width high, height low).
    private long coerceInBounds(long position) {
        float width = (int) (this.layout.size >> 32);
        float height = (int) (this.layout.size & 0xFFFFFFFFL);
        float x = MathUtils.clamp(Float.intBitsToFloat((int) (position >> 32)), 0.0f, width);
        float y = MathUtils.clamp(Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)), 0.0f, height);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
