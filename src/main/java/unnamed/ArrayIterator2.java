package unnamed;

import java.util.Iterator;

/**
 * Base class for read-only iterators over a segment of an array.
 *
 * Subclasses override `next` function to return properly typed iteration values.
 */
public abstract class ArrayIterator2 implements Iterator, ReadOnlyMapMarker {
    public ArrayIterator2() {
        // Starts over the empty buffer with index and end at 0, so hasNext is false until reset.
        this.items = lz3.e.buffer;
    }

    public int end;
    public int index;
    public Object[] items;

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Yields items[consumedSteps] up to numSteps, exclusive. For example, reset(buf, 5, 2) yields
     * 3 elements.
     */
    public final void reset(Object[] buffer, int numSteps, int consumedSteps) {
        this.items = buffer;
        this.end = numSteps;
        this.index = consumedSteps;
    }
}
