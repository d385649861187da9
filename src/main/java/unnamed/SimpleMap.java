package unnamed;

import java.util.ArrayList;

/**
 * A small map kept as two parallel lists, with keys compared by equals and looked up in order.
 */
public final class SimpleMap {
    public final ArrayList keys;
    public final ArrayList values;

    public SimpleMap(int capacity) {
        this.keys = new ArrayList(capacity);
        this.values = new ArrayList(capacity);
    }

    public final int indexOfKey(Object key) {
        return this.keys.indexOf(key);
    }

    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.values.get(index);
    }

    // Returns the value the key had before, or null.
    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        return null;
    }

    public final Object valueAt(int index) {
        return this.values.get(index);
    }

    public final Object removeAt(int index) {
        this.keys.remove(index);
        return this.values.remove(index);
    }

    public final Object remove(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : removeAt(index);
    }
}
