package unnamed;

/**
 * A float rectangle: left, top, right and bottom edges.
 */
public final class TextBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public TextBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Empty when it has no area.
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /** This rectangle moved by a packed offset: x in the high 32 bits, y in the low, as float bits. */
    public final TextBounds translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new TextBounds(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextBounds)) {
            return false;
        }
        TextBounds rect = (TextBounds) other;
        return this.left == rect.left && this.top == rect.top && this.right == rect.right && this.bottom == rect.bottom;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "TextBounds(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
    }

    /**
     * Paints the paragraphs of lines one below the other with brush at alpha: the brush is set on
     * each paragraph's paint over the size of the whole text. The canvas is back at its origin after.
     */
    public static void drawWithBrush(LineTable lines, DrawingCanvas canvas, Effect brush, float alpha, ShadowValue shadow,
            DrawStyle style, DecorationMask decoration) {
        long size = (long) Float.floatToRawIntBits(lines.width) << 32 | Float.floatToRawIntBits(lines.height) & 0xFFFFFFFFL;
        canvas.save();
        java.util.ArrayList runs = lines.runs;
        for (int index = 0; index < runs.size(); index++) {
            LineTable paragraph = ((Run) runs.get(index)).paragraph;
            brush.apply(alpha, size, new PaintHolder(paragraph.layout.getPaint()));
            paragraph.paint(canvas, Color2.Unspecified, shadow, style, decoration);
            canvas.translate(0.0f, paragraph.getHeight());
        }
        canvas.restore();
    }
}
