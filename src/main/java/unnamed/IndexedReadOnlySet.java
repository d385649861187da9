package unnamed;

import java.util.AbstractSet;

/** A set that never changes, whose elements sit in a list view made once (createAsList). */
public abstract class IndexedReadOnlySet extends AbstractSet {
    private transient AbstractImmutableList asList;

    public AbstractImmutableList asList() {
        AbstractImmutableList list = asList;
        if (list == null) {
            list = createAsList();
            asList = list;
        }
        return list;
    }

    public abstract AbstractImmutableList createAsList();

    /** Whether this set shows part of a larger structure. */
    public abstract boolean isPartialView();

    /** Copies the elements into array from offset on and gives the index after the last one. */
    public abstract int copyIntoArray(int offset, Object[] array);

    @Override
    public abstract ReadOnlyIterator iterator();
}
