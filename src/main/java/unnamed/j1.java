package unnamed;

import java.util.ListIterator;

/** A list iterator over positions 0..i: h is the cursor. Changing the list is not supported here. */
public abstract class j1 implements ListIterator {
    public int h;
    public int i;

    public j1(int index, int size) {
        this.h = index;
        this.i = size;
    }

    @Override
    public boolean hasNext() {
        return h < i;
    }

    @Override
    public boolean hasPrevious() {
        return h > 0;
    }

    @Override
    public int nextIndex() {
        return h;
    }

    @Override
    public int previousIndex() {
        return h - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
