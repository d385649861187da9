/*
 * Adapts the array-based ArrayStore to java.util.Map. Its entry, key and value views are built on
 * first request and kept in public fields, so each view object is made once per map and then
 * reused. Bulk key operations report whether the map changed by comparing the size field before
 * and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends ArrayStore implements Map {
    public ValuesView valuesView;
    public KeySetView keySetView;
    public MapCollectionView entrySetView;

    public ArrayBackedMap(int initialCapacity) {
        super(initialCapacity);
    }

    public ArrayBackedMap(ArrayStore map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        MapCollectionView ef = entrySetView;
        if (ef == null) {
            ef = new MapCollectionView(this, 2);
            entrySetView = ef;
        }
        return ef;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object o : collection) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one key was removed, because size then differs from its value
     * before the loop; keys not in the map leave size unchanged.
     */
    public final boolean removeAllKeys(Collection collection) {
        int size = this.size;
        for (Object o : collection) {
            super.remove(o);
        }
        return size != this.size;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = keySetView;
        if (keys == null) {
            keys = new KeySetView(this);
            this.keySetView = keys;
        }
        return keys;
    }

    /**
     * Walks indices from the last down to 0, so if removeAt moves later entries down, no unvisited
     * index is skipped.
     */
    public final boolean retainAllKeys(Collection collection) {
        int n = this.size;
        for (int i = n - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return n != this.size;
    }

    @Override
    public final void putAll(Map map) {
        int n = this.size;
        // Capacity is reserved once for the sum of both sizes, even when keys overlap, so it can
        // exceed the final size.
        ensureCapacity(map.size() + n);
        for (Map.Entry entry: (Set<Map.Entry>)(((Map)map).entrySet())) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView view = valuesView;
        if (view == null) {
            view = new ValuesView(this);
            this.valuesView = view;
        }
        return view;
    }
}
