package unnamed;

import java.util.Iterator;

/** A read-only view of items, each passed through transform when it is read. */
public final class ReadOnlyCollectionWrapper implements Iterable, ReadOnlyMapMarker {
    public final Iterable items;
    public final Function1 transform;

    public ReadOnlyCollectionWrapper(Iterable items, Function1 transform) {
        this.items = items;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new ViewHierarchyIterator(this);
    }
}
