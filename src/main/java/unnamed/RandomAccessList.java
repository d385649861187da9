package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds only the RandomAccess marker; all behaviour comes from ValueListView.
 */
public final class RandomAccessList extends ValueListView implements RandomAccess {
    public RandomAccessList(SupplierMultimap multimap, Object key, List delegate, ValueListView parent) {
        super(multimap, key, delegate, parent);
    }
}
