package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the entries of a mutable persistent map; remove takes the last entry out of the map. */
public final class MapEntryIterator implements Iterator {
    public final IndexedMap map;
    public final PairIterator cursor = new PairIterator(0);
    public Object lastKey;
    public boolean canRemove;

    public MapEntryIterator(IndexedMap map) {
        this.map = map;
        Object[] buffer = map.root.buffer;
        this.cursor.reset(buffer, buffer.length, 0);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.cursor.next();
        this.lastKey = entry.getKey();
        this.canRemove = true;
        return entry;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.canRemove = false;
        this.map.remove(this.lastKey);
    }
}
