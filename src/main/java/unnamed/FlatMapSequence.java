package unnamed;

import java.util.Iterator;

/**
 * Each element of source mapped by transformer to an Iterable (mode 0) or an Iterator, and the
 * results walked in order.
 */
public final class FlatMapSequence implements ChildrenSource, Iterable {
    public final Iterable source;
    public final Function1 transformer;
    public final int mode;

    public FlatMapSequence(Iterable source, Function1 transformer, int mode) {
        this.source = source;
        this.transformer = transformer;
        this.mode = mode;
    }

    public final Iterator innerIterator(Object element) {
        Object mapped = this.transformer.invoke(element);
        return this.mode == 0 ? ((Iterable) mapped).iterator() : (Iterator) mapped;
    }

    @Override
    public final Iterator iterator() {
        return new FlatMapIterator(this);
    }
}
