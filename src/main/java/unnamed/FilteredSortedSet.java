/*
 * Provides a SortedSet view that exposes only the backing set's elements that pass the predicate.
 * Range views wrap the backing set's own range view with the same predicate, and first() and
 * last() search for the nearest accepted element.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {
    public FilteredSortedSet(Collection collection, ElementPredicate predicate) {
        super(collection, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet) unfiltered).comparator();
    }

    @Override
    public final Object first() {
        Collection backing = unfiltered;
        Iterator iterator = backing.iterator();
        // Calling getClass() forces a NullPointerException if the iterator is null.
        iterator.getClass();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (predicate.apply(candidate)) {
                return candidate;
            }
        }

        // This is reached only when no element passes the predicate, including when the backing
        // set is empty.
        DebugLog.noSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).headSet(toElement), predicate);
    }

    @Override
    public final Object last() {
        SortedSet backing = (SortedSet) unfiltered;
        // The search walks downward: if the largest element fails, it repeats on the headSet below
        // it. Once nothing remains, last() on the empty set throws NoSuchElementException.
        while (true) {
            Object candidate = backing.last();
            if (predicate.apply(candidate)) {
                return candidate;
            }

            backing = backing.headSet(candidate);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).subSet(fromElement, toElement), predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) unfiltered).tailSet(fromElement), predicate);
    }
}
