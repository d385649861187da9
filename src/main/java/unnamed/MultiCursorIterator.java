package unnamed;

import java.util.Iterator;

/** Iterates a mutable persistent map's root through the first of the given cursors. */
public final class MultiCursorIterator implements Iterator {
    public final IndexedMap map;
    public final ArrayIterator2 cursor;

    public MultiCursorIterator(IndexedMap map, ArrayIterator2[] cursors) {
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
        return this.cursor.next();
    }
}
