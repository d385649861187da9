package unnamed;

/**
 * Theme color schemes: light takes the app's main roles and fills the rest from the baseline light
 * scheme. LOCAL is the key the current scheme is provided under.
 */
public final class ColorSchemes {
    public static final LocalValueKey LOCAL = new LocalValueKey("LocalColorScheme");

    // mask only tells which arguments the caller left out.
    public static AppColorScheme light(long primary, long onPrimary, long background, long onBackground, long surface,
            long onSurface, long error, int mask) {
        return new AppColorScheme(primary, onPrimary, Bits.fromArgb(0xFFEADDFFL),
                Bits.fromArgb(0xFF21005DL), Bits.fromArgb(0xFFD0BCFFL), Bits.fromArgb(0xFF625B71L),
                Bits.fromArgb(0xFFFFFFFFL), Bits.fromArgb(0xFFE8DEF8L), Bits.fromArgb(0xFF1D192BL),
                Bits.fromArgb(0xFF7D5260L), Bits.fromArgb(0xFFFFFFFFL), Bits.fromArgb(0xFFFFD8E4L),
                Bits.fromArgb(0xFF31111DL), background, onBackground,
                surface, onSurface, Bits.fromArgb(0xFFE7E0ECL),
                Bits.fromArgb(0xFF49454FL), primary, Bits.fromArgb(0xFF322F35L),
                Bits.fromArgb(0xFFF5EFF7L), error, Bits.fromArgb(0xFFFFFFFFL),
                Bits.fromArgb(0xFFF9DEDCL), Bits.fromArgb(0xFF410E0BL), Bits.fromArgb(0xFF79747EL),
                Bits.fromArgb(0xFFCAC4D0L), Bits.fromArgb(0xFF000000L), Bits.fromArgb(0xFFFEF7FFL),
                Bits.fromArgb(0xFFF3EDF7L), Bits.fromArgb(0xFFECE6F0L), Bits.fromArgb(0xFFE6E0E9L),
                Bits.fromArgb(0xFFF7F2FAL), Bits.fromArgb(0xFFFFFFFFL), Bits.fromArgb(0xFFDED8E1L),
                Bits.fromArgb(0xFFEADDFFL), Bits.fromArgb(0xFFD0BCFFL), Bits.fromArgb(0xFF21005DL),
                Bits.fromArgb(0xFF4F378BL), Bits.fromArgb(0xFFE8DEF8L), Bits.fromArgb(0xFFCCC2DCL),
                Bits.fromArgb(0xFF1D192BL), Bits.fromArgb(0xFF4A4458L), Bits.fromArgb(0xFFFFD8E4L),
                Bits.fromArgb(0xFFEFB8C8L), Bits.fromArgb(0xFF31111DL), Bits.fromArgb(0xFF633B48L));
    }
}
