package unnamed;

import java.util.Objects;

/** A complete text style: the character-level spanStyle, the platform params and the layout direction. */
public final class TextStyle {
    /** Unspecified colour and sizes, normal weight, no platform params, left to right. */
    public static final TextStyle DEFAULT = new TextStyle(
            new TextStyleSpec(Color2.Unspecified, TextUnitValue.Unspecified, null, TextUnitValue.Unspecified, 0,
                    TextUnitValue.Unspecified, 0),
            null, null, LayoutDirection.Ltr);

    public final TextStyleSpec spanStyle;
    public final FontFamily fontFamily;
    public final TextStyleParams params;
    public final LayoutDirection direction;

    public TextStyle(TextStyleSpec spanStyle, FontFamily fontFamily, TextStyleParams params, LayoutDirection direction) {
        this.spanStyle = spanStyle;
        this.fontFamily = fontFamily;
        this.params = params;
        this.direction = direction;
    }

    /**
     * A copy with the given values. Bit i of mask keeps the style's own value for argument i
     * (0 colour, 1 font size, 2 weight, 3 family, 4 letter spacing, 5 line height); params replace
     * the style's when given.
     */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontSpec fontWeight, FontFamily fontFamily,
            long letterSpacing, long lineHeight, TextStyleParams params, int mask) {
        TextStyleSpec span = style.spanStyle;
        TextStyleSpec copied = new TextStyleSpec(
                (mask & 1) != 0 ? span.color : color,
                (mask & 2) != 0 ? span.fontSize : fontSize,
                (mask & 4) != 0 ? span.fontWeight : fontWeight,
                (mask & 16) != 0 ? span.letterSpacing : letterSpacing,
                span.fontStyle,
                (mask & 32) != 0 ? span.lineHeight : lineHeight, 0);
        return new TextStyle(copied, (mask & 8) != 0 ? style.fontFamily : fontFamily,
                params != null ? params : style.params, style.direction);
    }

    /** Changes to these attributes need a new text layout. */
    public final boolean hasSameLayoutAttributes(TextStyle other) {
        return this == other || other != null && this.spanStyle.hasSameLayoutAttributes(other.spanStyle)
                && Objects.equals(this.fontFamily, other.fontFamily) && Objects.equals(this.params, other.params)
                && this.direction == other.direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle that = (TextStyle) other;
        return this.spanStyle.equals(that.spanStyle) && hasSameLayoutAttributes(that);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.spanStyle, this.fontFamily, this.params, this.direction);
    }
}
