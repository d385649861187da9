package unnamed;

import java.util.Iterator;

/** Iterates another iterator, handing out getValue2 of each element; remove goes to the source. */
public abstract class TransformingIterator implements Iterator {
    public final Iterator source;

    public TransformingIterator(Iterator source) {
        this.source = source;
    }

    public abstract Object getValue2(Object element);

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        return getValue2(source.next());
    }

    @Override
    public final void remove() {
        source.remove();
    }
}
