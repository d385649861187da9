package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * An immutable list; changing methods throw UnsupportedOperationException. It is an h43 (the
 * immutable list type the track selection and manifest code expect).
 */
public abstract class es1 extends h43 {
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
