package unnamed;

import java.util.Iterator;

/** Iterates a persistent map from its root node through the first of the given node cursors. */
public final class xt2 implements Iterator, ReadOnlyMapMarker {
    public final mz3 cursor;

    public xt2(lz3 root, mz3[] cursors) {
        this.cursor = cursors[0];
        this.cursor.reset(root.buffer, root.buffer.length, 0);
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
