package unnamed;

import java.util.Objects;

/**
 * The character-level part of a text style: colour, size, weight, letter spacing, font style and
 * line height. mask tells which arguments the caller left at their default.
 */
public final class TextStyleSpec {
    public final long color;
    public final long fontSize;
    public final FontSpec fontWeight;
    public final long letterSpacing;
    public final int fontStyle;
    public final long lineHeight;

    public TextStyleSpec(long color, long fontSize, FontSpec fontWeight, long letterSpacing, int fontStyle, long lineHeight, int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.fontStyle = fontStyle;
        this.lineHeight = lineHeight;
    }

    /** Same colour: drawing this style gives the same result. */
    public final boolean hasSameDrawAttributes(TextStyleSpec other) {
        return other != null && this.color == other.color;
    }

    /** Same size, weight, spacing, style and line height: the layout does not change. */
    public final boolean hasSameLayoutAttributes(TextStyleSpec other) {
        return other != null && this.fontSize == other.fontSize && Objects.equals(this.fontWeight, other.fontWeight)
                && this.letterSpacing == other.letterSpacing && this.fontStyle == other.fontStyle
                && this.lineHeight == other.lineHeight;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextStyleSpec && hasSameDrawAttributes((TextStyleSpec) other)
                && hasSameLayoutAttributes((TextStyleSpec) other);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.fontStyle, this.lineHeight);
    }
}
