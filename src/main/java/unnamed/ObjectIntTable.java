package unnamed;

import java.util.Arrays;

/**
 * Open-addressing map from objects to ints. Slot i holds keys[i] and values[i]; metadata packs one
 * control byte per slot, eight to a long: a byte below 0x80 marks a full slot, 0x80 an empty one,
 * and 0xFF follows the last slot. Scanners read every group but the last, and 7 slots of the
 * last but one.
 */
public final class ObjectIntTable {
    /** A shared table that is never written. */
    public static final ObjectIntTable EMPTY = new ObjectIntTable();

    private static final int EMPTY_SLOT = 0x80;
    private static final int SENTINEL = 0xFF;

    public Object[] keys;
    public int[] values;
    public long[] metadata;
    public int size;
    private int capacity;

    public ObjectIntTable() {
        init(7);
    }

    private void init(int slots) {
        capacity = slots;
        keys = new Object[slots];
        values = new int[slots];
        metadata = new long[(slots + 1) / 8 + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(slots, SENTINEL);
        size = 0;
    }

    private int control(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    private void setControl(int index, int value) {
        int shift = (index & 7) << 3;
        int word = index >> 3;
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(Object key) {
        return (key == null ? 0 : key.hashCode()) * -862048943;
    }

    /** The slot of key, or -1 when it is not in the table. */
    public final int indexOf(Object key) {
        int start = (hash(key) >>> 7) % capacity;
        for (int probe = 0; probe < capacity; probe++) {
            int index = (start + probe) % capacity;
            int control = control(index);
            if (control == EMPTY_SLOT) {
                return -1;
            }
            if (control < 0x80 && java.util.Objects.equals(key, keys[index])) {
                return index;
            }
        }
        return -1;
    }

    /** Sets the value of key, adding the key when it is new. */
    public final void set(int value, Object key) {
        int index = indexOf(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Grows once the table is seven-eighths full.
        if ((size + 1) * 8 > capacity * 7) {
            Object[] oldKeys = keys;
            int[] oldValues = values;
            int oldCapacity = capacity;
            long[] oldMetadata = metadata;
            init(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                int control = (int) (oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
                if (control < 0x80) {
                    set(oldValues[i], oldKeys[i]);
                }
            }
        }
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        while (control(slot) < 0x80) {
            slot = (slot + 1) % capacity;
        }
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, h & 0x7F);
        size++;
    }
}
