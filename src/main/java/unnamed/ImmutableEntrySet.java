/*
 * Presents the entries of an ImmutableMap as a read-only set. Its size comes from count, and
 * iteration and array copying both go through the list view built by createAsList.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends IndexedReadOnlySet {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int count;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int n) {
        this.map = map;
        this.entries = entries;
        this.count = n;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] destination) {
        return asList().copyIntoArray(offset, destination);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when the map maps its key to an equal, non-null value, so an
            // entry with a null value is never contained.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final AbstractImmutableList createAsList() {
        return new EntryIterator(this);
    }

    @Override
    public final int size() {
        return count;
    }
}
