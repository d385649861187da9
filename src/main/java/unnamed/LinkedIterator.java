package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Iterates an ArrayBackedMap's entries in order; each entry writes through, and remove drops it. */
public final class LinkedIterator implements Iterator, Map.Entry {
    public final ArrayBackedMap map;
    public int index = -1;
    public int end;
    public boolean entryValid;

    public LinkedIterator(ArrayBackedMap map) {
        this.map = map;
        this.end = map.size - 1;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        this.entryValid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.index);
        this.index--;
        this.end--;
        this.entryValid = false;
    }

    @Override
    public final Object getKey() {
        return this.map.keyAt(this.index);
    }

    @Override
    public final Object getValue() {
        return this.map.valueAt(this.index);
    }

    @Override
    public final Object setValue(Object value) {
        return this.map.setValueAt(this.index, value);
    }
}
