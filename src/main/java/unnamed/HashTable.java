package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A mutable insertion-ordered map over arrays: keysArray and valuesArray by slot, keys[slot] is the
 * slot's entry number or -1 for a removed slot, and size is the number of slots in use (removed
 * ones too, until compact). count is the number of entries. EMPTY is read-only.
 */
public final class HashTable extends AbstractMap {
    public static final HashTable EMPTY = new HashTable();

    static {
        EMPTY.readOnly = true;
    }

    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public int[] keys = new int[8];
    public int size;
    public int count;
    public int modCount;
    public boolean readOnly;
    private final HashMap<Object, Integer> index = new HashMap<>();

    /** Fails when the map is read-only; called before every change. */
    public final void ensureMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void prepareMutation() {
        ensureMutable();
    }

    public final int indexOfKey(Object key) {
        Integer slot = this.index.get(key);
        return slot == null ? -1 : slot;
    }

    /** The slot of the first entry holding value, or -1. */
    public final int findIndex(Object value) {
        for (int i = 0; i < this.size; i++) {
            if (this.keys[i] >= 0 && Objects.equals(this.valuesArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds key with a null value; its slot when added, -(slot + 1) when it was already present. */
    public final int insertKey(Object key) {
        ensureMutable();
        int existing = indexOfKey(key);
        if (existing >= 0) {
            return -existing - 1;
        }
        if (this.size == this.keysArray.length) {
            compactSlots();
            if (this.size == this.keysArray.length) {
                int capacity = this.keysArray.length * 2;
                this.keysArray = Arrays.copyOf(this.keysArray, capacity);
                this.valuesArray = Arrays.copyOf(this.valuesArray, capacity);
                this.keys = Arrays.copyOf(this.keys, capacity);
            }
        }
        int slot = this.size++;
        this.keysArray[slot] = key;
        this.valuesArray[slot] = null;
        this.keys[slot] = slot;
        this.index.put(key, slot);
        this.count++;
        this.modCount++;
        return slot;
    }

    /** Checked by an iterator before it removes: the map must be mutable. Slots are kept as they are. */
    public final void compact() {
        ensureMutable();
    }

    /** Moves the live entries down over the removed slots. */
    private void compactSlots() {
        int to = 0;
        for (int from = 0; from < this.size; from++) {
            if (this.keys[from] >= 0) {
                this.keysArray[to] = this.keysArray[from];
                this.valuesArray[to] = this.valuesArray[from];
                this.keys[to] = to;
                this.index.put(this.keysArray[to], to);
                to++;
            }
        }
        Arrays.fill(this.keysArray, to, this.size, null);
        Arrays.fill(this.valuesArray, to, this.size, null);
        this.size = to;
    }

    public final void removeEntry(int slot) {
        ensureMutable();
        if (slot < 0 || slot >= this.size || this.keys[slot] < 0) {
            return;
        }
        this.index.remove(this.keysArray[slot]);
        this.keysArray[slot] = null;
        this.valuesArray[slot] = null;
        this.keys[slot] = -1;
        this.count--;
        this.modCount++;
    }

    public final void removeAt(int slot) {
        removeEntry(slot);
    }

    public final void removeAtIndex(int slot) {
        removeEntry(slot);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        return findIndex(value) >= 0;
    }

    @Override
    public final Object get(Object key) {
        int slot = indexOfKey(key);
        return slot >= 0 ? this.valuesArray[slot] : null;
    }

    @Override
    public final Object put(Object key, Object value) {
        int slot = insertKey(key);
        if (slot < 0) {
            slot = -slot - 1;
        }
        Object previous = this.valuesArray[slot];
        this.valuesArray[slot] = value;
        return previous;
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        int slot = indexOfKey(key);
        if (slot < 0) {
            return null;
        }
        Object previous = this.valuesArray[slot];
        removeEntry(slot);
        return previous;
    }

    @Override
    public final void clear() {
        ensureMutable();
        Arrays.fill(this.keysArray, 0, this.size, null);
        Arrays.fill(this.valuesArray, 0, this.size, null);
        this.index.clear();
        this.size = 0;
        this.count = 0;
        this.modCount++;
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        java.util.LinkedHashMap copy = new java.util.LinkedHashMap();
        for (int i = 0; i < this.size; i++) {
            if (this.keys[i] >= 0) {
                copy.put(this.keysArray[i], this.valuesArray[i]);
            }
        }
        return java.util.Collections.unmodifiableMap(copy).entrySet();
    }
}
