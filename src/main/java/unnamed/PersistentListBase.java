/*
 * Base for list types whose change operations (insertAt, plus, removeAt, replaceAt, filtered) each
 * hand back a list of this type instead of returning nothing. Bulk addition goes through a
 * builder, while membership, iteration and sublists are defined once here in terms of indexOf and
 * listIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentListBase extends ReadOnlyListBase {
    public PersistentListBase() {
        super(0);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership relies on the subclass's indexOf returning -1 for an absent element.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise the first missing element ends the
        // scan with false.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public abstract PersistentListBase filtered(ElementPredicate predicate);

    public PersistentListBase plusAll(Collection collection) {
        // The result comes from copying this list into a builder, adding everything, then
        // building.
        PersistentListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract PersistentListBase insertAt(int i, Object obj);

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract PersistentListBase plus(Object obj);

    public abstract PersistentListBase removeAt(int i);

    public abstract PersistentListBase replaceAt(int i, Object obj);

    @Override
    public final List subList(int i, int i2) {
        // The sublist is a SubList view over this list for the index range i to i2.
        return new SubList(this, i, i2);
    }

    public abstract PersistentListBuilder toBuilder();
}
