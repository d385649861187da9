/*
 * Presents the elements of a LinkedStore as a Collection. Reads use size, indexOf and elementAt,
 * and writes use clear and removeAt, so every removal changes the store itself. add and addAll
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection view over the values of a {@link LinkedStore}. Adding is not supported.
 */
public final class StoreCollection implements Collection {

    public final LinkedStore store;

    public StoreCollection(LinkedStore store) {
        this.store = store;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public boolean contains(Object element) {
        // The store's indexOf decides membership, and a negative index means the element is
        // absent.
        return store.indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return store.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new StoreIterator(store, 1);
    }

    @Override
    public boolean remove(Object element) {
        int idx = store.indexOf(element);
        if (idx >= 0) {
            store.removeAt(idx);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection elements) {
        boolean mutated = false;
        // After each removal both i and n drop by one, so index i is checked again and the bound
        // matches the smaller store. For example, with [a, b, c] and {a}, index 0 is examined
        // twice.
        int n = store.size;
        for (int i = 0; i < n; i++) {
            Object candidate = store.elementAt(i);
            if (elements.contains(candidate)) {
                store.removeAt(i);
                i--;
                n--;
                mutated = true;
            }
        }
        return mutated;
    }

    @Override
    public boolean retainAll(Collection elements) {
        boolean mutated = false;
        // Same walk as removeAll, but it removes elements that are not in the argument.
        int n = store.size;
        for (int i = 0; i < n; i++) {
            Object candidate = store.elementAt(i);
            if (!elements.contains(candidate)) {
                store.removeAt(i);
                i--;
                n--;
                mutated = true;
            }
        }
        return mutated;
    }

    @Override
    public int size() {
        return store.size;
    }

    @Override
    public Object[] toArray(Object[] dst) {
        // Fill dst in place when it fits, otherwise allocate an array of the same component type.
        int n = store.size;
        Object[] target = (dst.length >= n)
                ? dst
                : (Object[]) Array.newInstance(dst.getClass().getComponentType(), n);
        // For example, size 3 and a dst of length 5 fill slots 0 to 2, set dst[3] to null and
        // leave dst[4] unchanged.
        for (int i = 0; i < n; i++) {
            target[i] = store.elementAt(i);
        }
        // Null-terminate when the array is larger than the collection.
        if (target.length > n) {
            target[n] = null;
        }
        return target;
    }

    @Override
    public Object[] toArray() {
        // Always returns a new array with exactly size elements.
        Object[] out = new Object[store.size];
        for (int i = 0; i < out.length; i++) {
            out[i] = store.elementAt(i);
        }
        return out;
    }
}
