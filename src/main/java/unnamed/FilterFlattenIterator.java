/*
 * A read-only iterator with two modes, fixed by the constructor used. Mode 0 wraps an
 * IterableWrapper and yields only the elements whose Boolean from wrapper.logger equals
 * wrapper.distinct. Mode 1 wraps a FlatMapSequence and yields the elements of each inner iterator
 * in turn, skipping empty ones. Both modes share state and nextValue but read them differently. In
 * mode 0, -1 means no look-ahead yet, 1 means a value is buffered and 0 means exhausted. In mode
 * 1, 0 means a look-ahead is needed, 1 means the current inner iterator has an element and 2 means
 * done.
 */
package unnamed;

import java.util.Iterator;

public final class FilterFlattenIterator implements Iterator, ReadOnlyMapMarker {
    public final int mode;
    public Object nextValue;
    public final ChildrenSource source;
    public final Iterator sourceIterator;
    public int state;

    public FilterFlattenIterator(IterableWrapper source) {
        this.mode = 0;
        this.source = source;
        this.sourceIterator = source.delegate.iterator();
        this.state = -1;
    }

    /**
     * Reads from the source until an element's result matches distinct, then buffers it. For
     * example, with distinct false it keeps the elements the function rejects. Running out sets
     * state 0, so later calls stop without reading again.
     */
    public void computeNext() {
        IterableWrapper wrapper = (IterableWrapper) this.source;
        while (this.sourceIterator.hasNext()) {
            Object value = this.sourceIterator.next();
            if (((Boolean) wrapper.logger.invoke(value)).booleanValue() == wrapper.distinct) {
                this.nextValue = value;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public boolean advanceFlattened() {
        FlatMapSequence wrapper = (FlatMapSequence) this.source;
        Iterator current = (Iterator) this.nextValue;
        // The current inner iterator is used until it runs out, and only then does the outer
        // source move forward.
        if (current != null && current.hasNext()) {
            this.state = 1;
            return true;
        }
        while (this.sourceIterator.hasNext()) {
            Object value = this.sourceIterator.next();
            Iterator candidate = wrapper.innerIterator(value);
            if (candidate.hasNext()) {
                this.nextValue = candidate;
                this.state = 1;
                return true;
            }
        }
        // Exhaustion is permanent: with state 2, hasNext returns false and the source is never
        // read again.
        this.state = 2;
        this.nextValue = null;
        return false;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            }
            default: {
                int currentState = this.state;
                if (currentState != 1) {
                    if (currentState == 2) {
                        return false;
                    }
                    return advanceFlattened();
                }
                return true;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    Logger3.throwNoSuchElement();
                    return null;
                }
                Object value = this.nextValue;
                this.nextValue = null;
                // Resetting to -1 makes the next hasNext or next call look ahead again. Clearing
                // nextValue drops the reference to the element just returned.
                this.state = -1;
                return value;
            }
            default: {
                if (this.state == 2) {
                    Logger3.throwNoSuchElement();
                    return null;
                }
                // State 0 here means an element was taken since the last look-ahead, so next looks
                // ahead itself when hasNext was not called first.
                if (this.state == 0 && !advanceFlattened()) {
                    Logger3.throwNoSuchElement();
                    return null;
                }
                // Setting 0 after each element forces the next call to check the inner iterator
                // again, because it may now be empty.
                this.state = 0;
                Iterator current = (Iterator) this.nextValue;
                current.getClass();
                return current.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public FilterFlattenIterator(FlatMapSequence source) {
        this.mode = 1;
        this.source = source;
        // state keeps its default of 0, so the first hasNext or next call runs advanceFlattened.
        this.sourceIterator = source.source.iterator();
    }
}
