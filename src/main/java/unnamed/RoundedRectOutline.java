package unnamed;

/** The outline of a rounded rectangle a. */
public final class RoundedRectOutline extends Outline {
    public final RoundRect a;

    public RoundedRectOutline(RoundRect roundRect) {
        this.a = roundRect;
    }

    @Override
    public final TextBounds getTextBounds() {
        return new TextBounds(this.a.left, this.a.top, this.a.right, this.a.bottom);
    }
}
