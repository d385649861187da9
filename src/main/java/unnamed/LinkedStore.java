package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Values kept in insertion order in an array; the first size slots are used. */
public final class LinkedStore {
    public Object[] values = new Object[4];
    public int size;

    public final Object elementAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return values[index];
    }

    /** Index of the first value equal to value, or -1. */
    public final int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the value at index, moving later values down; returns it. */
    public final Object removeAt(int index) {
        Object removed = elementAt(index);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        values[--size] = null;
        return removed;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final void clear() {
        Arrays.fill(values, 0, size, null);
        size = 0;
    }
}
