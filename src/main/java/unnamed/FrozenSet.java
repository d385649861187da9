package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unmodifiable set that keeps the order its elements were first added in.
 */
public final class FrozenSet extends AbstractSet {
    private final Set elements;

    FrozenSet(Collection elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet(elements));
    }

    /** A frozen copy of [elements]; a FrozenSet is returned as it is. */
    public static FrozenSet from(Collection elements) {
        return elements instanceof FrozenSet ? (FrozenSet) elements : new FrozenSet(elements);
    }

    public final Iterator elementIterator() {
        return elements.iterator();
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }
}
