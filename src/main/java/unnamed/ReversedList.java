/*
 * Shows an ArrayList in reverse order as a mutable list. Each index-based call maps its index
 * through CollectionUtils and then acts on the backing list, so every change goes straight to it
 * and the size always follows it. Insert positions use reversedInsertIndex. Reads, writes and
 * removals use reversedElementIndex. Iterators come from ReversedListIterator, starting at 0 or at
 * the given index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends BaseIndexedList {

    public final ArrayList list;

    public ReversedList(ArrayList list) {
        super(0);
        this.list = list;
    }

    @Override
    public final int computeSize() {
        return this.list.size();
    }

    @Override
    public final void add(int index, Object value) {
        this.list.add(CollectionUtils.reversedInsertIndex(index, this), value);
    }

    @Override
    public final Object removeAt(int index) {
        return this.list.remove(CollectionUtils.reversedElementIndex(index, this));
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int index) {
        return this.list.get(CollectionUtils.reversedElementIndex(index, this));
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final Object set(int index, Object value) {
        return this.list.set(CollectionUtils.reversedElementIndex(index, this), value);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
