package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A list iterator over a ReversedList, going through its get, set, add and remove.
 */
public final class ReversedListIterator implements ListIterator {
    public final ReversedList list;
    public int index;
    public int lastReturned = -1;

    public ReversedListIterator(ReversedList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.index;
        return this.list.get(this.index++);
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = --this.index;
        return this.list.get(this.index);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        if (this.lastReturned < 0) {
            throw new IllegalStateException();
        }
        this.list.remove(this.lastReturned);
        this.index = this.lastReturned;
        this.lastReturned = -1;
    }

    @Override
    public final void set(Object element) {
        if (this.lastReturned < 0) {
            throw new IllegalStateException();
        }
        this.list.set(this.lastReturned, element);
    }

    @Override
    public final void add(Object element) {
        this.list.add(this.index++, element);
        this.lastReturned = -1;
    }
}
