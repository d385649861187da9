package unnamed;

/**
 * The color spaces by id, as packed colors name them; unused ids are null. table holds the sRGB
 * primaries (x, y of red, green, blue).
 */
public final class ColorSpaceTable {
    public static final float[] table = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public static final ColorSpaceInfo srgb = new ColorSpaceInfo("sRGB IEC61966-2.1", 0);
    public static final ColorSpaceInfo[] spaces = new ColorSpaceInfo[64];

    static {
        String[] names = {"sRGB IEC61966-2.1", "sRGB IEC61966-2.1 (Linear)", "scRGB-nl IEC 61966-2-2:2003",
                "scRGB IEC 61966-2-2:2003", "Rec. ITU-R BT.709-5", "Rec. ITU-R BT.2020-1", "SMPTE RP 431-2-2007 DCI (P3)",
                "Display P3", "NTSC (1953)", "SMPTE-C RGB", "Adobe RGB (1998)", "ROMM RGB ISO 22028-2:2013",
                "SMPTE ST 2065-1:2012 ACES", "Academy S-2014-004 ACEScg", "Generic XYZ", "Generic L*a*b*", "None",
                "Oklab"};
        spaces[0] = srgb;
        for (int id = 1; id < names.length; id++) {
            spaces[id] = new ColorSpaceInfo(names[id], id);
        }
    }
}
