/*
 * Iterator whose mode is fixed by the constructor. Mode 0 walks a read-only wrapper's items and
 * returns each one through the wrapper's transform. Mode 1 walks views depth first, parents before
 * children, keeping a stack of suspended parent-level iterators in source. Both modes refuse
 * removal.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates either a read-only collection through its mapping function, or a view hierarchy depth
 * first.
 */
public final class ViewHierarchyIterator implements Iterator, ReadOnlyMapMarker {
    public final Object source;
    public final int mode;
    public Iterator iterator;

    public ViewHierarchyIterator(ReadOnlyCollectionWrapper readOnlyCollectionWrapper) {
        mode = 0;
        this.source = readOnlyCollectionWrapper;
        iterator = readOnlyCollectionWrapper.items.iterator();
    }

    public ViewHierarchyIterator(Iterator iterator) {
        mode = 1;
        iterator.getClass();
        this.source = new ArrayList();
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0 -> {
                return iterator.hasNext();
            }

            default -> {
                return iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                return ((ReadOnlyCollectionWrapper)source).transform.invoke(iterator.next());
            }

            default: {
                var current = iterator.next();
                var list = (ArrayList) source;
                var itr = iterator;
                View view = (View) current;
                view.getClass();

                // A view group supplies an iterator over its children; other views, and groups
                // whose iterator is empty, are treated as leaves.
                Iterator childrenIterator = (view instanceof ViewGroup viewGroup) ? new ViewGroupIterator(viewGroup, 3) : null;
                // e.g. root A with children B and C: next returns A and descends; next returns B,
                // a leaf whose level still has C; next returns C, its level is done, the popped
                // top level is also done and the stack empties, so hasNext turns false.
                if (childrenIterator == null
                        || !(childrenIterator.hasNext())) {
                    // Climb back up until an ancestor level still has siblings left.
                    while (!itr.hasNext() && !list.isEmpty()) {
                        // Pops the most recently saved level; when all saved levels are exhausted
                        // the exhausted iterator stays current and iteration ends.
                        itr = (Iterator)CollectionUtils.last(list);
                        list.remove(list.size() - 1);
                    }
                } else {
                    // Descending pushes the current level so the walk can resume with the next
                    // sibling after this subtree.
                    list.add(itr);
                    itr = childrenIterator;
                }
                iterator = itr;
                // Returns the view itself before any of its children, so a parent always precedes
                // its descendants.
                return current;
            }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
