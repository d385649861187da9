package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty read-only list. */
public final class ConstantList extends AbstractList implements RandomAccess {
    public static final ConstantList EMPTY = new ConstantList();

    private ConstantList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index: " + index + ", size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
