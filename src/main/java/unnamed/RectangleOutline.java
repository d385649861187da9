package unnamed;

/** The outline of a rectangle a. */
public final class RectangleOutline extends Outline {
    public final TextBounds a;

    public RectangleOutline(TextBounds rect) {
        this.a = rect;
    }

    @Override
    public final TextBounds getTextBounds() {
        return this.a;
    }
}
