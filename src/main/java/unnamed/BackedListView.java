package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Kind 1: a List view of an ObjectArrayList; changes go straight to the list and show in the view. */
public final class BackedListView extends AbstractList implements RandomAccess {
    public final ObjectArrayList list;
    public final int kind;

    public BackedListView(ObjectArrayList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size);
        }
        return list.array[index];
    }

    @Override
    public final int size() {
        return list.size;
    }

    @Override
    public final Object set(int index, Object element) {
        Object old = get(index);
        list.array[index] = element;
        return old;
    }

    @Override
    public final void add(int index, Object element) {
        list.insertAt(index, element);
    }

    @Override
    public final Object remove(int index) {
        return list.removeAt(index);
    }

    @Override
    public final int indexOf(Object element) {
        return list.indexOf(element);
    }

    @Override
    public final boolean contains(Object element) {
        return list.contains(element);
    }

    @Override
    public final void clear() {
        list.clear();
    }
}
