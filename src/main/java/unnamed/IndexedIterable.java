/*
 * Iterable view of the groups at one index of a group table; each call to iterator builds a fresh
 * GroupIterator over the same table, index and key.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterable implements KeyType, Iterable, ReadOnlyMapMarker {
    public final GroupTable table;
    public final int index;
    public final KeyWithIndex key;

    public IndexedIterable(GroupTable table, int index, SourceInfo sourceInfo, KeyWithIndex key) {
        this.table = table;
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedIterable) {
            IndexedIterable other = (IndexedIterable) obj;
            // Tables are compared by identity, keys with equals; the source info is not stored and
            // plays no part in equality.
            if (other.index == this.index && other.table == this.table && other.key.equals(this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((this.index * 31) + this.table.hashCode()) * 31) + this.key.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this.table, this.index, null, this.key);
    }
}
