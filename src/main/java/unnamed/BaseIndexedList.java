/*
 * Abstract list base whose size() and remove(int) delegate to the abstract computeSize() and
 * removeAt(int) hooks that subclasses implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseIndexedList extends AbstractList implements List, ViewCollectionSource {
    public BaseIndexedList() {}

    public abstract int computeSize();

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract Object removeAt(int index);

    public BaseIndexedList(int i) {}
}
