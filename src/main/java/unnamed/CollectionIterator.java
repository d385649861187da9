package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Read-only iterator in one of two modes: walking a list by index from a start position, or
 * yielding at most count elements of a TakeSequence.
 */
public final class CollectionIterator implements Iterator {
    public final List list;
    public int index;
    public final Iterator source;
    public int remaining;

    public CollectionIterator(List list, int index) {
        this.list = list;
        this.index = index;
        this.source = null;
    }

    public CollectionIterator(TakeSequence sequence) {
        this.list = null;
        this.remaining = sequence.count;
        this.source = sequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        if (this.list != null) {
            return this.index < this.list.size();
        }
        return this.remaining > 0 && this.source.hasNext();
    }

    @Override
    public final Object next() {
        if (this.list != null) {
            if (this.index >= this.list.size()) {
                throw new NoSuchElementException();
            }
            return this.list.get(this.index++);
        }
        if (this.remaining == 0) {
            throw new NoSuchElementException();
        }
        this.remaining--;
        return this.source.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
