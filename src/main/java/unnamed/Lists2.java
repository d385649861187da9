package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Immutable list over the first [size] elements of an array.
 */
public class Lists2 extends h43 {
    public static final Lists2 EMPTY = new Lists2(new Object[0], 0);
    public final Object[] array;
    public final int size;

    public Lists2(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
