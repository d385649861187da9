package unnamed;

/**
 * Read side of the open-addressing int-keyed map (IntKeyHashMap writes it): control bytes
 * (eight per long; below 128 is the 7-bit hash tag of a full slot, 128 empty, 254 deleted, 255
 * the sentinel), keys and values by slot, capacity (one less than a power of two) and size.
 */
public abstract class RequestSetTable {
    public long[] control;
    public int[] keys;
    public Object[] values;
    public int capacity;
    public int size;

    /** The value stored for key, or null. */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int tag = hash & 127;
        int capacity = this.capacity;
        int index = (hash >>> 7) & capacity;
        int step = 0;
        while (true) {
            long[] ctrl = control;
            int ctrlIdx = index >> 3;
            int shift = (index & 7) << 3;
            long group = (ctrl[ctrlIdx] >>> shift) | (ctrl[ctrlIdx + 1] << (64 - shift) & ((-shift) >> 63));
            long withTag = group ^ (tag * 0x0101010101010101L);
            long mask = (withTag - 0x0101010101010101L) & ~withTag & 0x8080808080808080L;
            while (mask != 0) {
                int slot = ((Long.numberOfTrailingZeros(mask) >> 3) + index) & capacity;
                if (keys[slot] == key) {
                    return values[slot];
                }
                mask &= mask - 1;
            }
            // A group holding an empty slot ends the probe: the key is absent.
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return null;
            }
            step += Long.BYTES;
            index = (index + step) & capacity;
        }
    }
}
