package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/** A list that never changes and holds no nulls. */
public abstract class AbstractImmutableList extends AbstractList implements RandomAccess {
    public static final AbstractImmutableList EMPTY = SingletonImmutableList.EMPTY;
    /** Marks the end of an iteration over immutable lists. */
    public static final Sentinel SENTINEL = new Sentinel();

    /** A builder of a new immutable list. */
    public static ImmutableListBuilder2 builder() {
        return new ImmutableListBuilder2(4);
    }

    public static AbstractImmutableList copyOf(Object[] elements) {
        Object[] copy = elements.clone();
        for (Object element : copy) {
            if (element == null) {
                throw new NullPointerException("null element in an immutable list");
            }
        }
        return copy.length == 0 ? EMPTY : new SingletonImmutableList(copy.length, copy);
    }

    public static AbstractImmutableList copyOf(Collection elements) {
        if (elements instanceof AbstractImmutableList && !((AbstractImmutableList) elements).isPartialView()) {
            return (AbstractImmutableList) elements;
        }
        return copyOf(elements.toArray());
    }

    /** Whether this list shows part of a larger structure (it then keeps that alive). */
    public abstract boolean isPartialView();

    /** Copies the elements into array from position on and gives the index after the last one. */
    public int copyIntoArray(int position, Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[position + i] = get(i);
        }
        return position + size;
    }

    /** The array the elements sit in, or null when they sit in none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size());
        }
        return new ReadOnlyIterator() {
            int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }
}
