package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** A sequence that may be iterated only once; a second iterator() call throws. */
public final class IteratorSequence implements ChildrenSource, Iterable {
    public final AtomicReference<Iterable> source;

    public IteratorSequence(Iterable source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public final Iterator iterator() {
        Iterable once = this.source.getAndSet(null);
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return once.iterator();
    }
}
