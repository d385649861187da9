package unnamed;

/**
 * The baseline dark color scheme roles (packed colors) used for every slot that the app palette
 * does not set.
 */
public final class DarkColorTokens {
    public static final long PRIMARY_CONTAINER = Bits.fromArgb(0xFF4F378BL);
    public static final long ON_PRIMARY_CONTAINER = Bits.fromArgb(0xFFEADDFFL);
    public static final long INVERSE_PRIMARY = Bits.fromArgb(0xFF6750A4L);
    public static final long SECONDARY = Bits.fromArgb(0xFFCCC2DCL);
    public static final long ON_SECONDARY = Bits.fromArgb(0xFF332D41L);
    public static final long SECONDARY_CONTAINER = Bits.fromArgb(0xFF4A4458L);
    public static final long ON_SECONDARY_CONTAINER = Bits.fromArgb(0xFFE8DEF8L);
    public static final long TERTIARY = Bits.fromArgb(0xFFEFB8C8L);
    public static final long ON_TERTIARY = Bits.fromArgb(0xFF492532L);
    public static final long TERTIARY_CONTAINER = Bits.fromArgb(0xFF633B48L);
    public static final long ON_TERTIARY_CONTAINER = Bits.fromArgb(0xFFFFD8E4L);
    public static final long SURFACE_VARIANT = Bits.fromArgb(0xFF49454FL);
    public static final long ON_SURFACE_VARIANT = Bits.fromArgb(0xFFCAC4D0L);
    public static final long INVERSE_SURFACE = Bits.fromArgb(0xFFE6E0E9L);
    public static final long INVERSE_ON_SURFACE = Bits.fromArgb(0xFF322F35L);
    public static final long ON_ERROR = Bits.fromArgb(0xFF601410L);
    public static final long ERROR_CONTAINER = Bits.fromArgb(0xFF8C1D18L);
    public static final long ON_ERROR_CONTAINER = Bits.fromArgb(0xFFF9DEDCL);
    public static final long OUTLINE = Bits.fromArgb(0xFF938F99L);
    public static final long OUTLINE_VARIANT = Bits.fromArgb(0xFF49454FL);
    public static final long SCRIM = Bits.fromArgb(0xFF000000L);
    public static final long SURFACE_BRIGHT = Bits.fromArgb(0xFF3B383EL);
    public static final long SURFACE_CONTAINER = Bits.fromArgb(0xFF211F26L);
    public static final long SURFACE_CONTAINER_HIGH = Bits.fromArgb(0xFF2B2930L);
    public static final long SURFACE_CONTAINER_HIGHEST = Bits.fromArgb(0xFF36343BL);
    public static final long SURFACE_CONTAINER_LOW = Bits.fromArgb(0xFF1D1B20L);
    public static final long SURFACE_CONTAINER_LOWEST = Bits.fromArgb(0xFF0F0D13L);
    public static final long SURFACE_DIM = Bits.fromArgb(0xFF141218L);
    public static final long PRIMARY_FIXED = Bits.fromArgb(0xFFEADDFFL);
    public static final long PRIMARY_FIXED_DIM = Bits.fromArgb(0xFFD0BCFFL);
    public static final long ON_PRIMARY_FIXED = Bits.fromArgb(0xFF21005DL);
    public static final long ON_PRIMARY_FIXED_VARIANT = Bits.fromArgb(0xFF4F378BL);
    public static final long SECONDARY_FIXED = Bits.fromArgb(0xFFE8DEF8L);
    public static final long SECONDARY_FIXED_DIM = Bits.fromArgb(0xFFCCC2DCL);
    public static final long ON_SECONDARY_FIXED = Bits.fromArgb(0xFF1D192BL);
    public static final long ON_SECONDARY_FIXED_VARIANT = Bits.fromArgb(0xFF4A4458L);
    public static final long TERTIARY_FIXED = Bits.fromArgb(0xFFFFD8E4L);
    public static final long TERTIARY_FIXED_DIM = Bits.fromArgb(0xFFEFB8C8L);
    public static final long ON_TERTIARY_FIXED = Bits.fromArgb(0xFF31111DL);
    public static final long ON_TERTIARY_FIXED_VARIANT = Bits.fromArgb(0xFF633B48L);
}
