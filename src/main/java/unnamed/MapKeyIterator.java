package unnamed;

import java.util.Iterator;

/** Iterates the keys of a mutable persistent map; remove takes the last key out of the map. */
public final class MapKeyIterator implements Iterator {
    public final IndexedMap map;
    public final NodeCursor cursor;
    public Object lastKey;
    public boolean canRemove;

    public MapKeyIterator(IndexedMap map, NodeCursor[] cursors) {
        this.map = map;
        this.cursor = cursors[0];
        Object[] buffer = map.root.buffer;
        this.cursor.reset(buffer, buffer.length, 0);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor.hasNext();
    }

    @Override
    public final Object next() {
        this.lastKey = this.cursor.next();
        this.canRemove = true;
        return this.lastKey;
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
