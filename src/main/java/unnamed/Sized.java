package unnamed;

/**
 * What a text was laid out from, as far as its result is drawn: the style (its colour and paint
 * attributes) and how overflowing text is treated (1 clip, 2 ellipsis, 3 visible).
 */
public final class Sized {
    public final TextStyle style;
    public final int overflow;

    public Sized(TextStyle style, int overflow) {
        this.style = style;
        this.overflow = overflow;
    }
}
