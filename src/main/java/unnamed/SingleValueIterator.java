/*
 * Iterator that returns the one value it was built with exactly once. The consumed flag switches
 * on the first call to next.
 */
package unnamed;

public final class SingleValueIterator extends IndexedIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            // Any call to next after the value has been returned goes to
            // Logger3.throwNoSuchElement.
            Logger3.throwNoSuchElement();
            return null;
        } else {
            this.consumed = true;
            return this.value;
        }
    }
}
