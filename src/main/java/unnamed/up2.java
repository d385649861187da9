package unnamed;

/** The outline of a rounded rectangle a. */
public final class up2 extends Outline {
    public final RoundRect a;

    public up2(RoundRect roundRect) {
        this.a = roundRect;
    }

    @Override
    public final TextBounds getTextBounds() {
        return new TextBounds(this.a.left, this.a.top, this.a.right, this.a.bottom);
    }
}
