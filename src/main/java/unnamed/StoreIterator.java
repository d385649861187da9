package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a LinkedStore from its first value (kind 1: the values); remove deletes the value returned last. */
public final class StoreIterator implements Iterator {
    public final LinkedStore store;
    public final int kind;
    private int index;
    private boolean canRemove;

    public StoreIterator(LinkedStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return index < store.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return store.elementAt(index++);
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        store.removeAt(--index);
    }
}
