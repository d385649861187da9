package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/** An immutable list; changing methods throw UnsupportedOperationException. */
public abstract class es1 extends AbstractList implements RandomAccess {
    /** The first size elements as an immutable list; the array is used as it is, not copied. */
    public static es1 i(int size, Object[] elements) {
        if (size == 0) {
            return p43.q;
        }
        return new p43(size < elements.length ? Arrays.copyOf(elements, size) : elements);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
