/*
 * Gathers eight ShapeValue styles and one IconPainter from StyleTokens as named static constants,
 * and checks a fixed percent when the class loads.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final ShapeValue primaryStyle = StyleTokens.PRIMARY;
    public static final ShapeValue secondaryStyle = StyleTokens.SECONDARY;
    public static final ShapeValue tertiaryStyle = StyleTokens.TERTIARY;
    public static final ShapeValue headerStyle = StyleTokens.HEADER;
    public static final ShapeValue footerStyle = StyleTokens.FOOTER;
    public static final ShapeValue captionStyle = StyleTokens.CAPTION;
    public static final ShapeValue bodyStyle = StyleTokens.BODY;
    public static final ShapeValue labelStyle = StyleTokens.LABEL;
    public static final IconPainter iconStyle = StyleTokens.ICON;

    static {
        // The fixed percent 100 lies within [0, 100], so fail is not reached.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            ArgumentChecks.fail("The percent should be in the range of [0, 100]");
        }
    }
}
