package unnamed;

/**
 * The color spaces by id, as packed colors name them; unused ids are null. table holds the sRGB
 * primaries (x, y of red, green, blue).
 */
public final class ColorSpaceTable {
    public static final float[] table = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public static final ColorSpaceDescriptor srgb = KnownColorSpaces.SRGB;
    public static final ColorSpaceDescriptor[] spaces = KnownColorSpaces.BY_ID;
}
