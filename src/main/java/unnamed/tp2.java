package unnamed;

/** The outline of a rectangle a. */
public final class tp2 extends Outline {
    public final TextBounds a;

    public tp2(TextBounds rect) {
        this.a = rect;
    }

    @Override
    public final TextBounds getTextBounds() {
        return this.a;
    }
}
