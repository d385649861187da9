package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator of a WrappedList; adding through it keeps the store's total size and map in step.
 */
public final class WrappedListIterator extends WrappedIterator implements ListIterator {
    public WrappedListIterator(WrappedList list) {
        super(list, ((List) list.delegate).listIterator());
    }

    public WrappedListIterator(WrappedList list, int index) {
        super(list, ((List) list.delegate).listIterator(index));
    }

    private ListIterator delegateListIterator() {
        validateIterator();
        return (ListIterator) delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return delegateListIterator().hasPrevious();
    }

    @Override
    public Object previous() {
        return delegateListIterator().previous();
    }

    @Override
    public int nextIndex() {
        return delegateListIterator().nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegateListIterator().previousIndex();
    }

    @Override
    public void set(Object element) {
        delegateListIterator().set(element);
    }

    @Override
    public void add(Object element) {
        boolean wasEmpty = list.isEmpty();
        delegateListIterator().add(element);
        list.rootStore.totalSize++;
        if (wasEmpty) {
            list.putIntoMap();
        }
    }
}
