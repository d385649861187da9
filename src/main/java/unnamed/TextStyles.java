package unnamed;

/** Resolving text styles for layout. */
public final class TextStyles {
    /** The style laid out in the given direction. */
    public static TextStyle merge(TextStyle style, LayoutDirection direction) {
        if (style.direction == direction) {
            return style;
        }
        return new TextStyle(style.spanStyle, style.fontFamily, style.params, direction);
    }
}
