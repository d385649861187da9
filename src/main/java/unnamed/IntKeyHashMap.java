/*
 * An open-addressing hash map from int keys to object values. It keeps one control byte per slot,
 * packed into longs: a value below 128 is the 7-bit tag of a full slot, 128 is empty, 254 is
 * deleted and 255 is the sentinel at byte index capacity. insertIndex and remove scramble the key,
 * scan eight control bytes at a time and compare stored keys only where the tag matches.
 * insertIndex returns the existing slot or claims a new one, rehashing in place or growing when
 * growthLeft is spent, and put fills that slot.
 */
package unnamed;

import java.util.Arrays;

public final class IntKeyHashMap extends RequestSetTable {

    /**
     * Number of empty slots that may still be claimed before a rehash or growth. remove does not
     * give budget back, so deleted slots keep counting against it.
     */
    public int growthLeft;

    public IntKeyHashMap(int initialCapacity) {
        control = TableSizing.EMPTY_CONTROL;
        keys = EmptyIntArrays.EMPTY_INTS;
        values = FutureUtils.EMPTY_VALUES;
        if (initialCapacity < 0) {
            DebugLog.logError("Capacity must be a positive value.");
            throw null;
        }
        allocate(TableSizing.capacityFor(initialCapacity));
    }

    public void clear() {
        size = 0;
        long[] ctrl = control;
        if (ctrl != TableSizing.EMPTY_CONTROL) {
            // Resets every control byte to the fill that allocate uses, which probes read as
            // empty. It then puts the 255 sentinel back at byte index capacity, because the fill
            // overwrote it.
            ArraysKt.fill(ctrl, -9187201950435737472L);
            control[this.capacity >> 3] =
                    (control[this.capacity >> 3] & ~(255L << ((this.capacity & 7) << 3)))
                            | (255L << ((this.capacity & 7) << 3));
        }
        // Keys stay in place and only values are dropped. With size at 0, growthLeft returns to
        // the full limit.
        ArraysKt.fillRange(0, this.capacity, null, values);
        growthLeft = TableSizing.growthLimit(this.capacity) - size;
    }

    public int insertIndex(int key) {
        int hash = Integer.hashCode(key);
        // The multiply and xor mix the key. The bits above the low 7 (h1) pick the starting slot,
        // and the low 7 bits become the tag.
        hash *= -862048943;
        hash ^= hash << 16;
        int h1 = hash >>> 7;
        int tag = hash & 127;
        int capacity = this.capacity;
        int index = h1 & capacity;
        int step = 0;
        while (true) {
            long[] ctrl = control;
            int ctrlIdx = index >> 3;
            int shift = (index & 7) << 3;
            // Reads the eight control bytes that start at index, even across two longs. When shift
            // is 0 the mask clears the second term, because a Java shift by 64 leaves the value
            // unchanged instead of giving 0.
            long group = (ctrl[ctrlIdx] >>> shift)
                    | (ctrl[ctrlIdx + 1] << (64 - shift) & (-(long) shift >> 63));
            long tagBits = tag;
            long withTag = group ^ (tagBits * 0x0101010101010101L);
            // Sets the top bit of each byte that equals the tag. A set bit can be a false match,
            // so each candidate is confirmed by comparing keys[slot].
            for (long mask = ~withTag & (withTag - 0x0101010101010101L) & 0x8080808080808080L;
                 mask != 0L;
                 mask &= mask - 1L) {
                int slot = (index + (Long.numberOfTrailingZeros(mask) >> 3)) & capacity;
                if (keys[slot] == key) {
                    return slot;
                }
            }
            // An empty slot in this group means the key is absent: insert it.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                // findVacantSlot accepts empty and deleted slots alike, so the new key reuses the
                // first such slot on its probe path.
                int target = findVacantSlot(h1);
                int outcome;
                // Room is needed only when no budget is left and the chosen slot is not a deleted
                // one, since a deleted slot can be reused without spending budget.
                if (growthLeft == 0
                        && ((control[target >> 3] >> ((target & 7) << 3)) & 0xFFL) != 254L) {
                    int currentCapacity = this.capacity;
                    // The table is rehashed in place only when capacity exceeds 8 and size is at
                    // most 25/32 of capacity. For example, capacity 15 allows a size of up to 11.
                    // Flipping the sign bits turns Long.compare into an unsigned comparison.
                    if (currentCapacity > 8
                            && Long.compare(
                            (size * 32L) ^ Long.MIN_VALUE,
                            (currentCapacity * 25L) ^ Long.MIN_VALUE) <= 0) {
                        // Mostly deleted slots: rehash in place instead of growing.
                        long[] ctrlArr = control;
                        int tableCapacity = this.capacity;
                        int[] keyArr = keys;
                        Object[] valueArr = values;
                        int nGroups = (tableCapacity + 7) >> 3;
                        for (int groupIdx = 0; groupIdx < nGroups; groupIdx++) {
                            long specialGroup = ctrlArr[groupIdx] & 0x8080808080808080L;
                            // Byte by byte, full slots (top bit clear) become 254 and empty or
                            // deleted slots become 128, so 254 now means still to be placed. For
                            // example, 0x05 becomes 0xFE and 0x80 stays 0x80.
                            ctrlArr[groupIdx] = 0xFEFEFEFEFEFEFEFEL & (~specialGroup + (specialGroup >>> 7));
                        }
                        int lastIdx = ArraysKt.lastIndex(ctrlArr);
                        // Puts 255 back in the top byte of the second-to-last long, which is byte
                        // index capacity. The last long then gets a copy of group 0 for reads that
                        // straddle the end.
                        ctrlArr[lastIdx - 1] =
                                (ctrlArr[lastIdx - 1] & 0x00FFFFFFFFFFFFFFL) | 0xFF00000000000000L;
                        ctrlArr[lastIdx] = ctrlArr[0];
                        int i = 0;
                        while (i != tableCapacity) {
                            int srcGroup = i >> 3;
                            long srcCtrl = ctrlArr[srcGroup];
                            int srcShift = (i & 7) << 3;
                            long state = (srcCtrl >> srcShift) & 0xFFL;
                            // Only slots still marked 254 need work; every other slot is either
                            // empty or already placed.
                            if (state == 128L || state != 254L) {
                                i++;
                                continue;
                            }
                            int h = Integer.hashCode(keyArr[i]) * -862048943;
                            h ^= h << 16;
                            int h1b = h >>> 7;
                            int newSlot = findVacantSlot(h1b);
                            int probeStart = h1b & tableCapacity;
                            // When the vacant slot lies in the same 8-slot probe group as the
                            // current one, counted from the probe start, the entry stays put and
                            // only gets its tag back.
                            if (((newSlot - probeStart) & tableCapacity) / 8
                                    == ((i - probeStart) & tableCapacity) / 8) {
                                ctrlArr[srcGroup] = ((long) (h & 127) << srcShift)
                                        | (~(255L << srcShift) & ctrlArr[srcGroup]);
                                // Rebuilds the last long as group 0's low seven bytes, with 0x80
                                // in the top byte.
                                ctrlArr[ctrlArr.length - 1] =
                                        (ctrlArr[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                                i++;
                                continue;
                            }
                            int dstGroup = newSlot >> 3;
                            long dstCtrl = ctrlArr[dstGroup];
                            int dstShift = (newSlot & 7) << 3;
                            // An empty destination takes the entry, and the source slot becomes
                            // empty.
                            if (((dstCtrl >> dstShift) & 0xFFL) == 128L) {
                                ctrlArr[dstGroup] = (~(255L << dstShift) & dstCtrl)
                                        | ((long) (h & 127) << dstShift);
                                ctrlArr[srcGroup] = (ctrlArr[srcGroup] & ~(255L << srcShift))
                                        | (128L << srcShift);
                                keyArr[newSlot] = keyArr[i];
                                keyArr[i] = 0;
                                valueArr[newSlot] = valueArr[i];
                                valueArr[i] = null;
                            } else {
                                // The destination still holds an unplaced entry, so the two are
                                // swapped. The i-- cancels the later i++, and the displaced entry
                                // now at i is handled next.
                                ctrlArr[dstGroup] = ((long) (h & 127) << dstShift)
                                        | (~(255L << dstShift) & dstCtrl);
                                int tmpKey = keyArr[newSlot];
                                keyArr[newSlot] = keyArr[i];
                                keyArr[i] = tmpKey;
                                Object tmpVal = valueArr[newSlot];
                                valueArr[newSlot] = valueArr[i];
                                valueArr[i] = tmpVal;
                                i--;
                            }
                            ctrlArr[ctrlArr.length - 1] =
                                    (ctrlArr[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                            i++;
                        }
                        outcome = 1;
                        // Deleted markers are gone after the pass, so the budget is worked out
                        // again from the limit.
                        growthLeft = TableSizing.growthLimit(this.capacity) - size;
                    } else {
                        outcome = 1;
                        // Growth path: allocate builds larger arrays and sets growthLeft from the
                        // unchanged size. Each old slot whose control byte is below 128 is then
                        // placed into a vacant slot by its hash, with no key comparison needed.
                        int desiredCapacity = TableSizing.nextCapacity(this.capacity);
                        long[] oldCtrlArr = control;
                        int[] oldKeys = keys;
                        Object[] oldValues = values;
                        int oldCapacity = this.capacity;
                        allocate(desiredCapacity);
                        long[] newCtrlArr = control;
                        int[] newKeys = keys;
                        Object[] newValues = values;
                        int newCapacity = this.capacity;
                        for (int oldSlot = 0; oldSlot < oldCapacity; oldSlot++) {
                            if (((oldCtrlArr[oldSlot >> 3] >> ((oldSlot & 7) << 3)) & 0xFFL) < 128L) {
                                int oldKey = oldKeys[oldSlot];
                                int h = Integer.hashCode(oldKey) * -862048943;
                                h ^= h << 16;
                                int targetSlot = findVacantSlot(h >>> 7);
                                int tSlotGroup = targetSlot >> 3;
                                int tShift = (targetSlot & 7) << 3;
                                // Writes the tag, then copies the updated long into the cloned
                                // area after the sentinel. For slots at or beyond 7 both indices
                                // name the same long. For example, with capacity 7 and slot 3,
                                // ((3-7)&7)+7 = 11, so long 1 gets the copy.
                                newCtrlArr[(((targetSlot - 7) & newCapacity) + (newCapacity & 7)) >> 3] =
                                        newCtrlArr[tSlotGroup] = (newCtrlArr[tSlotGroup] & ~(255L << tShift))
                                                | ((long) (h & 127) << tShift);
                                newKeys[targetSlot] = oldKey;
                                newValues[targetSlot] = oldValues[oldSlot];
                            }
                        }
                    }
                    // The layout has changed, so the slot for the new key is searched again.
                    target = findVacantSlot(h1);
                } else {
                    outcome = 1;
                }
                size++;
                int growth = growthLeft;
                long[] ctrls2 = control;
                int targetGroup = target >> 3;
                long ctrlVal4 = ctrls2[targetGroup];
                int shift2 = (target & 7) << 3;
                // Only claiming an empty (128) slot spends budget; taking a deleted slot leaves
                // growthLeft unchanged.
                growthLeft = growth - (((ctrlVal4 >> shift2) & 0xFFL) != 128L ? 0 : outcome);
                int finalCapacity = this.capacity;
                // Same tag write and mirror as the growth path, at the chosen target slot.
                ctrls2[(((target - 7) & finalCapacity) + (finalCapacity & 7)) >> 3] =
                        ctrls2[targetGroup] = (ctrlVal4 & ~(255L << shift2)) | (tagBits << shift2);
                return target;
            }
            // Each miss moves on by a growing step of 8, 16, 24 slots and so on, wrapped by the
            // capacity mask.
            step += Long.BYTES;
            index = (index + step) & capacity;
        }
    }

    /**
     * Returns the first slot on the probe path for hash whose byte has its top bit set and lowest
     * bit clear, that is 128 or 254 but not the 255 sentinel.
     */
    public int findVacantSlot(int hash) {
        int index = hash & capacity;
        int step = 0;
        while (true) {
            long[] cparr = control;
            int cidx = index >> 3;
            int shift = (index & 7) << 3;
            long group = (cparr[cidx] >>> shift)
                    | (cparr[cidx + 1] << (64 - shift) & ((-shift) >> 63));
            long mask = group & (~group << 7) & 0x8080808080808080L;
            if (mask != 0) {
                return index + (Long.numberOfTrailingZeros(mask) >> 3) & capacity;
            }
            step += Long.BYTES;
            index = (index + step) & capacity;
        }
    }

    public void allocate(int capacity) {
        // Any positive request gets at least 7 slots. A request of 0 uses the shared empty control
        // array.
        int cap = (capacity > 0) ? Math.max(7, TableSizing.maxCapacityFor(capacity)) : 0;
        this.capacity = cap;
        if (cap == 0) {
            control = TableSizing.EMPTY_CONTROL;
        } else {
            // Reserves one byte per slot plus room for the sentinel and the cloned bytes, rounded
            // to whole longs. Capacity 7 gives (7+15)&~7 = 16 bytes, which is 2 longs.
            int groups = ((cap + 15) & ~7) >> 3;
            control = new long[groups];
            Arrays.fill(control, 0, groups, -9187201950435737472L);
        }
        control[cap >> 3] =
                (control[cap >> 3] & ~(255L << ((cap & 7) << 3)))
                        | (255L << ((cap & 7) << 3));
        growthLeft = TableSizing.growthLimit(this.capacity) - size;
        keys = new int[cap];
        values = new Object[cap];
    }

    /**
     * Probes like insertIndex. A key match turns the slot's byte into 254 (deleted), clears the
     * value and returns the old one. An empty byte in a group without a match ends the search with
     * null.
     */
    public Object remove(int key) {
        int hash = Integer.hashCode(key);
        hash *= -862048943;
        hash ^= hash << 16;
        int tag = hash & 127;
        int capacity = this.capacity;
        int index = (hash >>> 7) & capacity;
        int step = 0;
        while (true) {
            long[] ctrl = control;
            int ctrlIdx = index >> 3;
            int shift = (index & 7) << 3;
            long group = (ctrl[ctrlIdx] >>> shift)
                    | (ctrl[ctrlIdx + 1] << (64 - shift) & ((-shift) >> 63));
            long withTag = group ^ (tag * 0x0101010101010101L);
            long mask = (withTag - 0x0101010101010101L) & ~withTag & 0x8080808080808080L;
            while (true) {
                int slot;
                if (mask != 0) {
                    slot = ((Long.numberOfTrailingZeros(mask) >> 3) + index) & capacity;
                    if (keys[slot] != key) {
                        mask &= mask - 1;
                        continue;
                    }
                } else {
                    // No empty slot in this group: keep probing.
                    if ((group & (~group << 6) & 0x8080808080808080L) == 0) {
                        step += Long.BYTES;
                        index = (index + step) & capacity;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    size--;
                    long[] ctrl2 = control;
                    int tableCapacity = this.capacity;
                    int slotGroup = slot >> 3;
                    int shiftTail = (slot & 7) << 3;
                    // Marks the slot deleted and mirrors the change as insertIndex does. The key
                    // itself stays in keys.
                    ctrl2[(((slot - 7) & tableCapacity) + (tableCapacity & 7)) >> 3] =
                            ctrl2[slotGroup] = (ctrl2[slotGroup] & ~(255L << shiftTail)) | (254L << shiftTail);
                    Object[] objs = values;
                    Object old = objs[slot];
                    objs[slot] = null;
                    return old;
                }
                return null;
            }
        }
    }

    public void put(int key, Object value) {
        // For an existing key the value is overwritten; otherwise the newly claimed slot is
        // filled.
        int idx = insertIndex(key);
        keys[idx] = key;
        values[idx] = value;
    }

    public IntKeyHashMap() {
        // Uses an initial capacity of 6 when none is given.
        this(6);
    }
}
