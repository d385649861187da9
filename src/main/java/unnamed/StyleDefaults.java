/*
 * Groups fixed style constants in static fields, plus one shared instance in defaults; none of
 * these fields changes after class initialization.
 */
package unnamed;

/**
 * Shared default styling values.
 */
public final class StyleDefaults
{
  public static final StyleDefaults defaults = new StyleDefaults();

  public static final LocalDefaultProvider defaultStyle = LocalDefaultProvider.HOLDER_DEFAULT;

  public static final TypographyStyle titleStyle = TypographyStyle.TITLE;

  public static final TypographyStyle bodyStyle = TypographyStyle.BODY;

  public static final TypographyStyle captionStyle = TypographyStyle.CAPTION;

  public static final TypographyStyle labelStyle = TypographyStyle.LABEL;

  public static final IconStyle iconStyle = IconStyle.STANDARD;
}
