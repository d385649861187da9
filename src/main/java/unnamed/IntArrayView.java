/*
 * A fixed-size List view over the array range from start (inclusive) to end (exclusive), boxing
 * values on read. Reads and writes go straight to the array, so set changes it for every view over
 * that array, and subList makes a new view on the same array. Two views are compared element by
 * element, and other lists fall back to AbstractList equality.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {

    /**
     * Backing array, held by reference and not copied. start and end bound the view.
     */
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Nothing is checked here. subList never builds an empty view and returns
     * Collections.EMPTY_LIST instead, while isEmpty and toString rely on the view holding at least
     * one element.
     */
    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }


    public final boolean contains(Object value) {
        if (!(value instanceof Integer))
            return false;
        return indexOf(value) != -1;
    }


    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IntArrayView)) {
            return super.equals(o);
        }
        IntArrayView that = (IntArrayView) o;
        int size = size();
        if (that.size() != size)
            return false;
        for (int i = 0; i < size; i++) {
            int i2 = this.start + i;
            int[] iArr = this.array;
            int i3 = that.start + i;
            int[] iArr2 = that.array;
            if (iArr[i2] != iArr2[i3])
                return false;
        }
        return true;
    }


    public final Object get(int index) {
        AppUtils.checkElementIndex(index, size());
        return this.array[this.start + index];
    }


    /**
     * Same formula as List.hashCode for boxed Integers, since an Integer hashes to its own value.
     * For example, [2, 3] gives (31 + 2) * 31 + 3 = 1026.
     */
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }


    /**
     * Scans forward and returns the position relative to start; a non-Integer value is never
     * found. Example: a view with start 1 over {5, 6, 7, 7} finds 7 at array index 2 and returns
     * 1.
     */
    public final int indexOf(Object value) {
        if (!(value instanceof Integer))
            return -1;
        int intValue = ((Integer) value).intValue();
        int start = this.start;
        int i = start;
        while (true) {
            if (i >= this.end) {
                start = -1;
                break;
            }
            if (this.array[i] != intValue) {
                i++;
            } else {
                start = i;
                break;
            }
        }
        if (start >= 0) {
            return start - this.start;
        }
        return -1;
    }


    public final boolean isEmpty() {
        return false;
    }


    /**
     * Scans backward from end - 1. On the same view, lastIndexOf(7) finds array index 3 and
     * returns 2.
     */
    public final int lastIndexOf(Object value) {
        if (!(value instanceof Integer))
            return -1;
        int intValue = ((Integer) value).intValue();
        int i = this.end - 1;
        int i2 = i;
        while (true) {
            if (i2 < this.start) {
                i = -1;
                break;
            }
            if (this.array[i2] != intValue) {
                i2--;
            } else {
                i = i2;
                break;
            }
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    /**
     * A non-Integer element fails the cast before the index check. The replaced value is returned.
     */
    public final Object set(int index, Object element) {
        Integer intValue = (Integer) element;
        AppUtils.checkElementIndex(index, size());
        int[] iArr = this.array;
        int i = this.start + index;
        int oldValue = iArr[i];
        this.array[this.start + index] = intValue.intValue();
        return Integer.valueOf(oldValue);
    }


    public final int size() {
        return this.end - this.start;
    }


    /**
     * Indexes are relative to this view and are shifted by start for the new view, which shares
     * the same array.
     */
    public final List subList(int fromIndex, int toIndex) {
        AppUtils.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        return new IntArrayView(fromIndex + this.start, toIndex + this.start, this.array);
    }


    /**
     * The capacity assumes about five characters per element.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.start;
        sb.append(this.array[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(this.array[i]);
        }
    }
}
