package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A list over an array: the first size items (all of them for enum entries). */
public final class EntryList extends AbstractList implements RandomAccess {
    public Object[] items;
    public int size;

    public EntryList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return items[index];
    }

    @Override
    public final int size() {
        return size;
    }
}
