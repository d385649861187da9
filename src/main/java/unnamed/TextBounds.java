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
}
