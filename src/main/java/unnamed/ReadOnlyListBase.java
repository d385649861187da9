/*
 * Base for immutable lists: each index-based mutator throws UnsupportedOperationException.
 * Lookups, equality, hashing, iterators and sub-lists are built on the subclass's size() and
 * iteration, using the shared collection iterator classes. Elements are compared through
 * ObjectEquality.areEqual rather than by calling equals directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyListBase extends ReadOnlyCollectionBase implements List {
    public ReadOnlyListBase() {
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        // Equal to any List of the same size whose elements match pairwise in order. Once this
        // iterator runs out the other one has too, because the sizes matched.
        if (size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator thisIterator = iterator();
            do {
                if (!thisIterator.hasNext()) {
                    return true;
                }
            } while (ObjectEquality.areEqual(thisIterator.next(), otherIterator.next()));
        }
        return false;
    }

    @Override // java.util.Collection
    public final int hashCode() {
        Iterator it = iterator();
        // Same formula as List.hashCode, h = 31*h + element hash with null counted as 0, so it
        // matches the hash of any other List equal to it.
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (ObjectEquality.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // unnamed.ReadOnlyCollectionBase, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return new CollectionIterator(this, 0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Walks backward from the end. After previous() returns an element, nextIndex() is that
        // element's index, so searching a in [a, b, a] returns 2.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (ObjectEquality.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new CollectionListIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return new CollectionSubList(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public ListIterator listIterator(int i) {
        return new CollectionListIterator(this, i);
    }

    /**
     * The int argument is ignored; it only selects this constructor.
     */
    public ReadOnlyListBase(int marker) {
    }
}
