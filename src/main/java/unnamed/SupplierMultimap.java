package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

/**
 * A multimap keeping each key's values in a list made by [factory]. [map] holds only non-empty
 * lists, and [totalSize] counts the values across all keys; the list views from get keep both in
 * step.
 */
public final class SupplierMultimap {
    public final Map map;
    public final ValueProvider3 factory;
    public int totalSize;

    public SupplierMultimap(Map map, ValueProvider3 factory) {
        this.map = map;
        this.factory = factory;
    }

    /** A live view of the values under [key]; adding to it adds to the multimap. */
    public final List get(Object key) {
        List values = (List) map.get(key);
        if (values == null) {
            values = (List) factory.provide();
        }
        return values instanceof RandomAccess ? new RandomAccessList(this, key, values, null) : new WrappedList(this, key, values, null);
    }

    public final boolean put(Object key, Object value) {
        Collection values = (Collection) map.get(key);
        if (values == null) {
            values = (Collection) factory.provide();
            if (!values.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            totalSize++;
            map.put(key, values);
            return true;
        }
        if (values.add(value)) {
            totalSize++;
            return true;
        }
        return false;
    }

    public final int size() {
        return totalSize;
    }
}
