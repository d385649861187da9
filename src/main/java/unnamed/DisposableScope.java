/*
 * Keeps a uh2 map; disposeAll walks its metadata words in groups of eight slots, visits the stored
 * elements of every occupied key that is an nh2, and finally calls a() on the map.
 */
package unnamed;

public final class DisposableScope implements Disposable3 {

    public final uh2 disposables = new uh2();
    public boolean inUse;
    public boolean pending;
    public boolean active = true;

    /** Walks every occupied slot of the map, then clears it. */
    public final void disposeAll() {
        uh2 theMap = disposables;
        Object[] theKeys = theMap.c;
        long[] metadata = theMap.a;
        // Index of the last metadata word walked; fewer than two words skip the walk.
        int slotCount = metadata.length - 2;
        if (slotCount >= 0) {
            int sectionIdx = 0;
            while (true) {
                long theMeta = metadata[sectionIdx];
                // Skips a group only when all eight bytes have the top bit set and the lowest bit
                // clear.
                if (((~theMeta << 7) & theMeta & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Eight slots per group except the last, which scans seven and then ends the
                    // loop.
                    int slotsInThisSection = 8 - (~(sectionIdx - slotCount) >>> 31);
                    for (int slot = 0; slot < slotsInThisSection; slot++) {
                        // A byte below 128 marks an occupied slot; the shift by 8 brings the next
                        // slot's byte down.
                        if ((theMeta & 255) < 128) {
                            Object key = theKeys[(sectionIdx << 3) + slot];
                            if (key instanceof nh2) {
                                Object[] objectList = ((nh2) key).a;
                                int objectListSize = ((nh2) key).b;
                                for (int elementIndex = 0; elementIndex < objectListSize; elementIndex++) {
                                    Object element = objectList[elementIndex];
                                }
                            }
                        }
                        theMeta >>= 8;
                    }
                    if (slotsInThisSection != 8) {
                        break;
                    }
                }
                if (sectionIdx != slotCount) {
                    sectionIdx++;
                } else {
                    break;
                }
            }
        }
        theMap.a();
    }
}
