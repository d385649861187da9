package unnamed;

import java.util.Iterator;

/**
 * A lazy filter over delegate: an element is kept when logger answers distinct for it (true
 * keeps the matches, false the others).
 */
public final class IterableWrapper implements ChildrenSource, Iterable {
    public final Iterable delegate;
    public final boolean distinct;
    public final Function1 logger;

    public IterableWrapper(Iterable delegate, boolean distinct, Function1 logger) {
        this.delegate = delegate;
        this.distinct = distinct;
        this.logger = logger;
    }

    @Override
    public final Iterator iterator() {
        return new FilterFlattenIterator(this);
    }
}
