/*
 * Indexes a list of items by key, recording each item's position, start offset and length, where
 * each offset is the running sum of the earlier lengths. setItemLength changes one item's length
 * and shifts the offsets of the entries at or after it, walking the map's internal hash table
 * directly.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentIndex {
    public final IntKeyHashMap offsetMap;
    public final LazyValue offsetIndex;
    public final ArrayList segments = new ArrayList();
    public final int startIndex;
    public final ArrayList items;
    public int cursor = 0;

    public SegmentIndex(final int startIndex, final ArrayList items) {
        this.items = items;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            ArgumentChecks.reportInvalid("Invalid start index");
        }
        final IntKeyHashMap entries = new IntKeyHashMap();
        final int size = items.size();
        int offset = 0;
        // Example: lengths 3, 5 and 2 give offsets 0, 3 and 8.
        for (int i = 0; i < size; ++i) {
            final SegmentItem item = (SegmentItem) this.items.get(i);
            int key = item.key;
            final int length = item.length;
            entries.put(key, new SegmentEntry(i, offset, length));
            offset += length;
        }
        this.offsetMap = entries;
        final SegmentIndexTask task = new SegmentIndexTask(this, 0);
        this.offsetIndex = new LazyValue(task);
    }

    /**
     * Returns false only for an unknown key. A known key returns true whether or not the length
     * changed.
     */
    public final boolean setItemLength(final int key, final int length) {
        final SegmentEntry changed = (SegmentEntry) this.offsetMap.get(key);
        if (changed == null) {
            return false;
        }
        final int start = changed.offset;
        final int delta = length - changed.length;
        changed.length = length;
        // Continuing the example, setting the middle item's length to 7 gives delta 2. The third
        // entry then moves from 8 to 10, while the first, at 0, stays.
        if (delta != 0) {
            final Object[] values = this.offsetMap.values;
            final long[] metadata = this.offsetMap.control;
            final int lastGroup = metadata.length - 2;
            // A lastGroup below 0 means the control array is too short to hold a group, so there
            // is nothing to shift.
            if (lastGroup < 0) {
                return true;
            }
            int next;
            // Walk the occupied slots of the hash table group by group, shifting entries that follow the changed one.
            for (int i = 0; i >= 0; i = next) {
                long group = metadata[i];
                // A group is skipped when this test finds every control byte with its top bit set
                // and the next bit clear. Within a scanned group, a byte below 128 marks a filled
                // slot whose value is read.
                if ((~(group << 7) & group & 0x8080808080808080L) != 0x8080808080808080L) {
                    // The shifted term is 1 only when i equals lastGroup, so the last group scans
                    // 7 slots and every other group scans 8. The method returns after the last
                    // group.
                    final int slots = 8 - (~(i - lastGroup) >>> 31);
                    for (int j = 0; j < slots; ++j) {
                        if ((0xFFL & group) < 128L) {
                            final SegmentEntry entry = (SegmentEntry) values[(i << 3) + j];
                            final int entryStart = entry.offset;
                            // Only entries starting at or after the changed entry move. An entry
                            // whose shifted offset would be negative keeps its old offset.
                            if (entryStart >= start && entry != changed) {
                                final int shifted = entryStart + delta;
                                if (shifted >= 0) {
                                    entry.offset = shifted;
                                }
                            }
                        }
                        group >>= 8;
                    }
                    if (slots != 8) {
                        return true;
                    }
                }
                next = i;
                if (i == lastGroup) {
                    break;
                }
                next = i + 1;
            }
        }
        return true;
    }
}
