/*
 * Builds, once at class load, the shared default typography: a normal-weight body style with 16sp
 * size, 24sp line height and 0.5sp spacing.
 */
package unnamed;

public abstract class DefaultStyles2 {

    public static final TypographySet defaultStyle;

    static {
        FontSpec weight = FontSpec.NORMAL;
        long fontSize = Units.sp(16);
        long lineHeight = Units.sp(24);
        long letterSpacing = Units.sp(0.5);
        TextStyleSpec bodyStyle = new TextStyleSpec(0L, fontSize, weight, letterSpacing, 0, lineHeight, 16645977);
        defaultStyle = new TypographySet(bodyStyle, 32255);
    }
}
