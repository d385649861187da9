package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatMapIterator implements Iterator {
    public final FlatMapSequence sequence;
    public final Iterator outer;
    public Iterator inner;

    public FlatMapIterator(FlatMapSequence sequence) {
        this.sequence = sequence;
        this.outer = sequence.source.iterator();
    }

    // Moves to the next non-empty inner iterator; false when the source is used up.
    private boolean ensureInner() {
        while (this.inner == null || !this.inner.hasNext()) {
            if (!this.outer.hasNext()) {
                this.inner = null;
                return false;
            }
            this.inner = this.sequence.innerIterator(this.outer.next());
        }
        return true;
    }

    @Override
    public final boolean hasNext() {
        return ensureInner();
    }

    @Override
    public final Object next() {
        if (!ensureInner()) {
            throw new NoSuchElementException();
        }
        return this.inner.next();
    }
}
