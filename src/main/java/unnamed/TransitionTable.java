/*
 * Builds at class load a lookup from packed (source, destination) colour-space ids to the
 * ColorSpaceTransform between them. It covers sRGB to itself, sRGB to OKLAB and OKLAB to sRGB.
 */
package unnamed;

public abstract class TransitionTable {

    public static final IntKeyHashMap table;

    static {
        int identityId = KnownColorSpaces.SRGB.id;
        ColorSpaceTransform identity = new ColorSpaceTransform(KnownColorSpaces.SRGB, KnownColorSpaces.SRGB, 1);
        int baseId = KnownColorSpaces.SRGB.id;
        int otherId = KnownColorSpaces.OKLAB.id;
        ColorSpaceTransform transitions01 = new ColorSpaceTransform(KnownColorSpaces.SRGB, KnownColorSpaces.OKLAB, 0);
        int reverseFromId = KnownColorSpaces.OKLAB.id;
        int reverseToId = KnownColorSpaces.SRGB.id;
        ColorSpaceTransform transitions10 = new ColorSpaceTransform(KnownColorSpaces.OKLAB, KnownColorSpaces.SRGB, 0);
        IntKeyHashMap empty = EmptyCollections.EMPTY;
        IntKeyHashMap map = new IntKeyHashMap();
        // key packs the source id in the low 6 bits and the destination id above it
        map.put(identityId | identityId << 6, identity);
        map.put(baseId | otherId << 6, transitions01);
        map.put(reverseFromId | reverseToId << 6, transitions10);
        // Only these three pairs are present, and any other pair finds no entry.
        table = map;
    }
}
