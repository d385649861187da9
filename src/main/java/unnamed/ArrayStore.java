package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** A small map over two parallel arrays, searched in order; size is the number of entries. */
public class ArrayStore {
    public Object[] keys;
    public Object[] values;
    public int size;

    public ArrayStore(int initialCapacity) {
        this.keys = new Object[Math.max(0, initialCapacity)];
        this.values = new Object[Math.max(0, initialCapacity)];
    }

    public ArrayStore(ArrayStore other) {
        this(other == null ? 0 : other.size);
        if (other != null) {
            System.arraycopy(other.keys, 0, this.keys, 0, other.size);
            System.arraycopy(other.values, 0, this.values, 0, other.size);
            this.size = other.size;
        }
    }

    public final void ensureCapacity(int capacity) {
        if (this.keys.length < capacity) {
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return this.keys[index];
    }

    public final Object valueAt(int index) {
        return this.values[index];
    }

    public final Object setValueAt(int index, Object value) {
        Object previous = this.values[index];
        this.values[index] = value;
        return previous;
    }

    public final Object removeAt(int index) {
        Object previous = this.values[index];
        int moved = this.size - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.size--;
        this.keys[this.size] = null;
        this.values[this.size] = null;
        return previous;
    }

    public int size() {
        return this.size;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.values[index] : null;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if (this.size == this.keys.length) {
            ensureCapacity(Math.max(4, this.size * 2));
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        this.size = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof java.util.Map)) {
            return false;
        }
        java.util.Map map = (java.util.Map) other;
        if (map.size() != this.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            Object value = this.values[i];
            if (!Objects.equals(value, map.get(this.keys[i])) || value == null && !map.containsKey(this.keys[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.size; i++) {
            hash += Objects.hashCode(this.keys[i]) ^ Objects.hashCode(this.values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]).append('=').append(this.values[i]);
        }
        return sb.append('}').toString();
    }
}
