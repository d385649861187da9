package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the array slots of a MapWrapper: mode 1 gives entries, 0 keys. */
public final class ValuesIterator implements Iterator {
    public final MapWrapper map;
    public final int mode;
    public int index;
    public final int expectedModCount;

    public ValuesIterator(MapWrapper map, int mode) {
        this.map = map;
        this.mode = mode;
        this.expectedModCount = map.modCount;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.count && this.index < this.map.keysArray().length;
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new java.util.ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int slot = this.index++;
        Object key = this.map.keysArray()[slot];
        if (this.mode == 0) {
            return key;
        }
        return new AbstractMap.SimpleImmutableEntry(key, this.map.valuesArray()[slot]);
    }
}
