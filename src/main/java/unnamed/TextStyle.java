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
    /** The draw attributes of spanStyle. */
    public final PaintSource paint;

    public TextStyle(TextStyleSpec spanStyle, FontFamily fontFamily, TextStyleParams params, LayoutDirection direction) {
        this.spanStyle = spanStyle;
        this.fontFamily = fontFamily;
        this.params = params;
        this.direction = direction;
        this.paint = PaintSource.of(spanStyle);
    }

    /** The text colour (Color2.Unspecified when the style sets none). */
    public final long getColor() {
        return this.spanStyle.color;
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

    /**
     * This style with other's values laid over it: each value that other specifies (a colour or
     * size that is not unspecified, a weight, family or params that is set) replaces this one's.
     */
    public final TextStyle merge(TextStyle other) {
        if (other == null || other == this) {
            return this;
        }
        TextStyleSpec span = this.spanStyle;
        TextStyleSpec over = other.spanStyle;
        TextStyleSpec merged = new TextStyleSpec(
                over.color != Color2.Unspecified ? over.color : span.color,
                isSpecified(over.fontSize) ? over.fontSize : span.fontSize,
                over.fontWeight != null ? over.fontWeight : span.fontWeight,
                isSpecified(over.letterSpacing) ? over.letterSpacing : span.letterSpacing,
                over.fontStyle != 0 ? over.fontStyle : span.fontStyle,
                isSpecified(over.lineHeight) ? over.lineHeight : span.lineHeight, 0);
        return new TextStyle(merged, other.fontFamily != null ? other.fontFamily : this.fontFamily,
                other.params != null ? other.params : this.params, this.direction);
    }

    private static boolean isSpecified(long textUnit) {
        return TextUnitValue.getUnitScale_impl(textUnit) != 0L;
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
