package unnamed;

import java.util.Iterator;

// A read-only iterator: remove is not supported.
public abstract class IndexedIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
