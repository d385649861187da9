package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of a persistent map, read-only. */
public final class ImmutableValues extends AbstractCollection implements ReadOnlyMapMarker {
    public final ImmutableTrieMap map;

    public ImmutableValues(ImmutableTrieMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        mz3[] cursors = new mz3[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new nz3(0);
        }
        Iterator entries = new xt2(this.map.root, cursors);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((ReadOnlyEntry) entries.next()).value;
            }
        };
    }
}
