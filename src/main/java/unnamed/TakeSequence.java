/*
 * A sequence limited to the first count elements of an underlying source and iterated through a
 * CollectionIterator.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements ChildrenSource, TakeableSource {
    public final ChildrenSource sequence;
    public final int count;

    public TakeSequence(ChildrenSource sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // Negative counts are rejected with IllegalArgumentException; a count of zero is allowed.
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final ChildrenSource take(int i) {
        // A limit of at least count returns this object unchanged. A smaller limit wraps the same
        // source directly; for example, take(2) on a count of 5 gives count 2 without nesting
        // wrappers.
        if (i >= this.count) {
            return this;
        }
        return new TakeSequence(this.sequence, i);
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this);
    }
}
