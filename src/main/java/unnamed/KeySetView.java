package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The keys of an ArrayBackedMap; removing a key removes its entry. */
public final class KeySetView extends AbstractSet {
    public final ArrayBackedMap map;

    public KeySetView(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean remove(Object key) {
        int index = this.map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        this.map.removeAt(index);
        return true;
    }

    @Override
    public final Iterator iterator() {
        LinkedIterator entries = new LinkedIterator(this.map);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                entries.next();
                return entries.getKey();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }
}
