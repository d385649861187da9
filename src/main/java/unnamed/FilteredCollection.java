package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A live view of the elements of unfiltered that predicate accepts. Adding an element the
 * predicate rejects throws IllegalArgumentException.
 */
public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final ElementPredicate predicate;

    public FilteredCollection(Collection unfiltered, ElementPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object element) {
        if (!this.predicate.apply(element)) {
            throw new IllegalArgumentException();
        }
        return this.unfiltered.add(element);
    }

    @Override
    public final Iterator iterator() {
        ArrayList accepted = new ArrayList();
        for (Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
                accepted.add(element);
            }
        }
        Iterator snapshot = accepted.iterator();
        return new Iterator() {
            Object last;

            @Override
            public boolean hasNext() {
                return snapshot.hasNext();
            }

            @Override
            public Object next() {
                this.last = snapshot.next();
                return this.last;
            }

            @Override
            public void remove() {
                FilteredCollection.this.unfiltered.remove(this.last);
            }
        };
    }

    @Override
    public final int size() {
        int size = 0;
        for (Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public final boolean contains(Object element) {
        return this.unfiltered.contains(element) && this.predicate.apply(element);
    }
}
