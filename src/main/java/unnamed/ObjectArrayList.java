/*
 * Keeps a growable list of objects in a plain array. The first size slots hold the elements in
 * order, and every removal and clear writes null into freed slots so the array keeps no references
 * past size. Insertions call growTo when the array is too short, shift the tail right with
 * System.arraycopy, then write the new items; removals shift the tail left. Positions are not
 * checked up front, so an index outside the valid range surfaces as an exception from arraycopy or
 * array access. asList hands out one cached BackedListView over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
    public BackedListView view;
    public Object[] array;
    public int size;

    /**
     * size starts at 0 whatever the given array holds, so its slots count as free capacity. The
     * array is used directly as storage, not copied.
     */
    public ObjectArrayList(Object[] array) {
        this.array = array;
        size = 0;
    }

    /**
     * Example: size 3 in a 4-slot array, insertAt(1, x) needs no growth. Slots 1..2 move to 2..3,
     * x lands in slot 1, and size becomes 4. Inserting at p1 == size skips the shift and acts like
     * add.
     */
    public void insertAt(int p1, Object element) {
        boolean z = true;
        int n = size + 1;
        if (array.length < n) {
            growTo(n);
        }
        Object[] arr = array;
        if (p1 == size) {
            z = false;
        }
        if (z) {
            System.arraycopy(arr, p1, arr, p1 + 1, size - p1);
        }
        arr[p1] = element;
        ++size;
    }

    public void add(Object element) {
        int i = size + 1;
        if (array.length < i) {
            growTo(i);
        }
        Object[] arr = array;
        int i2 = size;
        arr[i2] = element;
        size = i2 + 1;
    }

    /**
     * An empty p2 leaves this list unchanged. Example: [a,b,c] with [x,y] inserted at 1. The tail
     * b,c moves to slots 3..4, then x,y are copied into slots 1..2, giving [a,x,y,b,c] with size
     * 5.
     */
    public void addAllFrom(int p1, ObjectArrayList p2) {
        int elements;
        if (p2.size != 0) {
            elements = p2.size;
            int i2 = size + elements;
            if (array.length < i2) {
                growTo(i2);
            }
            Object[] arr = array;
            boolean z = p1 != size;
            if (z) {
                System.arraycopy(arr, p1, arr, p1 + elements, size - p1);
            }
            System.arraycopy(p2.array, 0, arr, p1, elements);
            size = size + elements;
        }
    }

    public void addAllList(int p1, List elements) {
        int size;
        int i = 0;
        if (!elements.isEmpty()) {
            size = elements.size();
            int i2 = this.size + size;
            if (array.length < i2) {
                growTo(i2);
            }
            Object[] arr = array;
            boolean z = p1 != this.size;
            if (z) {
                System.arraycopy(arr, p1, arr, p1 + size, this.size - p1);
            }
            size = elements.size();
            while (i < size) {
                arr[i + p1] = elements.get(i);
                ++i;
            }
            this.size = this.size + size;
        }
    }

    /**
     * Returns false and changes nothing for an empty collection, true otherwise. Elements are
     * written in iteration order starting at p1, and size grows by the count that size() reported.
     */
    public boolean addAllAt(int p1, Collection elements) {
        boolean result;
        int i = 0;
        if (elements.isEmpty()) {
            result = false;
        } else {
            int size = elements.size();
            int i2 = this.size + size;
            if (array.length < i2) {
                growTo(i2);
            }
            Object[] arr = array;
            boolean z = p1 != this.size;
            if (z) {
                System.arraycopy(arr, p1, arr, p1 + size, this.size - p1);
            }
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // i turns negative only through int overflow, after Integer.MAX_VALUE elements,
                // which sends control to Lists.throwIndexOverflow.
                if (i >= 0) {
                    arr[i + p1] = next;
                    ++i;
                } else {
                    Lists.throwIndexOverflow();
                    throw null;
                }
            }
            this.size = this.size + size;
            result = true;
        }
        return result;
    }

    public List asList() {
        // Created on the first call and cached in view, so every later call returns the same
        // object.
        BackedListView view = this.view;
        if (view == null) {
            view = new BackedListView(this, 1);
            this.view = view;
        }
        return view;
    }

    /**
     * Only the used slots are nulled; the array keeps its length.
     */
    public void clear() {
        Object[] arr = array;
        int size = this.size;
        int i = 0;
        while (i < size) {
            arr[i] = null;
            ++i;
        }
        this.size = 0;
    }

    /**
     * Compares from index 0 upward with ComposableFunctions.areEqual and stops at the first match.
     * An empty list skips the loop and returns false.
     */
    public boolean contains(Object element) {
        int size = this.size;
        boolean result;
        int i = 0;
        int i2 = size - 1;
        if (i2 >= 0) {
            do {
                int i3 = i;
                if (ComposableFunctions.areEqual(array[i3], element)) {
                    result = true;
                    return result;
                }
                if (i3 == i2) break;
                ++i;
            } while (true);
        }
        result = false;
        return result;
    }

    /**
     * Returns the first matching index, or -1 if none matches.
     */
    public int indexOf(Object element) {
        Object[] arr = array;
        int size = this.size;
        int i = 0;
        while (i < size) {
            if (ComposableFunctions.areEqual(element, arr[i])) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Only the first match is removed; the result tells whether one was found.
     */
    public boolean remove(Object element) {
        int index = indexOf(element);
        boolean result;
        if (index >= 0) {
            removeAt(index);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * p1 must be below size. For the last element nothing moves; otherwise later elements shift
     * left by one. The vacated last slot is nulled.
     */
    public Object removeAt(int p1) {
        Object result = array[p1];
        int i = size;
        boolean z = p1 != i - 1;
        if (z) {
            System.arraycopy(array, p1 + 1, array, p1, i - (p1 + 1));
        }
        --size;
        array[size] = null;
        return result;
    }

    /**
     * Removes the half-open range from p1 up to but not including p2; p2 <= p1 does nothing.
     * Example: size 6, removeRange(1, 3) moves slots 3..5 to 1..3, nulls slots 4..5, and sets size
     * to 4.
     */
    public void removeRange(int p1, int p2) {
        if (p2 > p1) {
            int i = size;
            Object[] arr = array;
            if (p2 < i) {
                System.arraycopy(arr, p2, arr, p1, i - p2);
            }
            int i3 = size;
            int i2 = i3 - (p2 - p1);
            int i4 = i3 - 1;
            if (i2 <= i4) {
                int i5 = i2;
                do {
                    array[i5] = null;
                    if (i5 == i4) break;
                    ++i5;
                } while (true);
            }
            size = i2;
        }
    }

    // Grows the storage to the larger of capacity and twice the current length.
    public void growTo(int capacity) {
        // Example: a length-4 array needing 5 grows to 8. A length-0 array needing 1 grows to 1,
        // since doubling zero stays zero.
        Object[] arr = array;
        int length = arr.length;
        Object[] grown = new Object[Math.max(capacity, length * 2)];
        System.arraycopy(arr, 0, grown, 0, length);
        array = grown;
    }
}
