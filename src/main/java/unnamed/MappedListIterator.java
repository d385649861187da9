package unnamed;

import java.util.ListIterator;

/**
 * Walks the delegate list and hands out each element through the owner's mapper. Elements cannot
 * be set or added through it; remove removes from the delegate.
 */
public final class MappedListIterator<F, T> implements ListIterator<T> {
    public final MappedList<F, T> owner;
    public final ListIterator<F> delegate;
    public final int kind;

    public MappedListIterator(MappedList<F, T> owner, ListIterator<F> delegate, int kind) {
        this.owner = owner;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T next() {
        return (T) this.owner.mapper.apply(this.delegate.next());
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T previous() {
        return (T) this.owner.mapper.apply(this.delegate.previous());
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T element) {
        throw new UnsupportedOperationException();
    }
}
