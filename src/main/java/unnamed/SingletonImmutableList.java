/*
 * Immutable list backed by the first length slots of an array, always starting at offset 0 and
 * never a partial view. EMPTY is a shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class SingletonImmutableList extends AbstractImmutableList {
    public static final SingletonImmutableList EMPTY = new SingletonImmutableList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public SingletonImmutableList(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(int position, Object[] array) {
        // Copies length elements into array starting at position and returns the next free index;
        // for example, length 3 at position 2 returns 5.
        System.arraycopy(this.array, 0, array, position, this.length);
        return position + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(int index) {
        // The index must be between 0 and length minus 1; a null slot throws instead of being
        // returned.
        AppUtils.checkElementIndex(index, this.length);
        Object obj = this.array[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
