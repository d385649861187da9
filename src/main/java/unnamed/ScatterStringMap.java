package unnamed;

import java.util.Arrays;

/**
 * Open-addressing map from strings to values. Slot i holds keys[i] and values[i]; metadata packs
 * one control byte per slot, eight to a long: a byte below 0x80 marks a full slot, EMPTY and
 * DELETED mark free ones, and SENTINEL follows the last slot. There are always 8 * (groups - 1) - 1
 * slots, so scanners read every group but the last, and 7 slots of the last but one.
 */
public final class ScatterStringMap {
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;
    private static final int SENTINEL = 0xFF;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    private int capacity;

    public ScatterStringMap() {
        init(7);
    }

    private void init(int slots) {
        capacity = slots;
        keys = new Object[slots];
        values = new Object[slots];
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

    private int findIndex(String key) {
        int hash = key.hashCode() * -862048943;
        int start = (hash >>> 7) % capacity;
        for (int probe = 0; probe < capacity; probe++) {
            int index = (start + probe) % capacity;
            int control = control(index);
            if (control == EMPTY) {
                return -1;
            }
            if (control < 0x80 && key.equals(keys[index])) {
                return index;
            }
        }
        return -1;
    }

    public final Object get(String key) {
        int index = findIndex(key);
        return index >= 0 ? values[index] : null;
    }

    public final void put(String key, Object value) {
        int index = findIndex(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Grow once the table is seven-eighths full.
        if ((size + 1) * 8 > capacity * 7) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            int oldCapacity = capacity;
            long[] oldMetadata = metadata;
            init(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                int control = (int) (oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
                if (control < 0x80) {
                    put((String) oldKeys[i], oldValues[i]);
                }
            }
        }
        int hash = key.hashCode() * -862048943;
        int slot = (hash >>> 7) % capacity;
        while (control(slot) < 0x80) {
            slot = (slot + 1) % capacity;
        }
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, hash & 0x7F);
        size++;
    }

    public final Object remove(String key) {
        int index = findIndex(key);
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        keys[index] = null;
        values[index] = null;
        setControl(index, DELETED);
        size--;
        return old;
    }
}
