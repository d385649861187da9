package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * The elements fromIndex (inclusive) to toIndex (exclusive) of source, read through source.
 */
public final class SubList extends AbstractList {
    public final List source;
    public final int fromIndex;
    public final int size;

    public SubList(List source, int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > source.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + source.size());
        }
        this.source = source;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.source.get(this.fromIndex + index);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
