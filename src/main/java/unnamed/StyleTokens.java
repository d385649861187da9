package unnamed;

/** The shape tokens of the theme, from the smallest corners to the full circle of icons. */
public final class StyleTokens {
    public static final ShapeValue PRIMARY = new ShapeValue(4f);
    public static final ShapeValue SECONDARY = new ShapeValue(8f);
    public static final ShapeValue TERTIARY = new ShapeValue(12f);
    public static final ShapeValue HEADER = new ShapeValue(16f);
    public static final ShapeValue FOOTER = new ShapeValue(16f);
    public static final ShapeValue CAPTION = new ShapeValue(4f);
    public static final ShapeValue BODY = new ShapeValue(8f);
    public static final ShapeValue LABEL = new ShapeValue(12f);
    public static final IconPainter ICON = new IconPainter(100f);
}
