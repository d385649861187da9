package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds only the RandomAccess marker; all behaviour comes from WrappedList.
 */
public final class RandomAccessList extends WrappedList implements RandomAccess {
    public RandomAccessList(SupplierMultimap multimap, Object key, List delegate, WrappedList parent) {
        super(multimap, key, delegate, parent);
    }
}
