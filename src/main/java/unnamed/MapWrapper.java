package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * An insertion-ordered map. It can hold its entries in open-addressed arrays (table, links, keys,
 * values) or in a delegate map; this one always keeps them in its delegate, which backingMap
 * returns, so the array fields stay unallocated.
 */
public final class MapWrapper extends AbstractMap {
    /** Returned by lookupKey for a key that is not present. */
    public static final Object NOT_FOUND = new Object();

    public final LinkedHashMap delegate = new LinkedHashMap();
    public Object table;
    public int count;
    public int modCount;
    private static final Object[] NO_OBJECTS = new Object[0];
    private static final int[] NO_LINKS = new int[0];

    /** The delegate holding the entries; null only while the arrays hold them. */
    public final Map backingMap() {
        return this.delegate;
    }

    public final boolean arraysNotAllocated() {
        return this.table == null;
    }

    /** The mask of the hash table; 0 while it is not allocated. */
    public final int hash() {
        return 0;
    }

    public final Object[] keysArray() {
        return NO_OBJECTS;
    }

    public final Object[] valuesArray() {
        return NO_OBJECTS;
    }

    public final int[] linkArray() {
        return NO_LINKS;
    }

    /** The array slot of key, -1 when the arrays do not hold it. */
    public final int findIndex(Object key) {
        Object[] keys = keysArray();
        for (int i = 0; i < this.count && i < keys.length; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Drops the array slot at index by moving the last entry into it. */
    public final void removeAt(int index, int mask) {
        Object[] keys = keysArray();
        Object[] values = valuesArray();
        int last = this.count - 1;
        if (index < 0 || index > last || last >= keys.length) {
            return;
        }
        keys[index] = keys[last];
        values[index] = values[last];
        keys[last] = null;
        values[last] = null;
    }

    /** Removes key; its value, or NOT_FOUND when it was absent. */
    public final Object lookupKey(Object key) {
        if (!this.delegate.containsKey(key)) {
            return NOT_FOUND;
        }
        this.modCount += 32;
        return this.delegate.remove(key);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override
    public final Object get(Object key) {
        return this.delegate.get(key);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.modCount += 32;
        return this.delegate.put(key, value);
    }

    @Override
    public final Object remove(Object key) {
        Object removed = lookupKey(key);
        return removed == NOT_FOUND ? null : removed;
    }

    @Override
    public final void clear() {
        this.modCount += 32;
        this.delegate.clear();
    }

    @Override
    public final Set entrySet() {
        return new MapCollectionView(this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapCollectionView(this, 1);
    }
}
