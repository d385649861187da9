/*
 * Stores a set as two parallel arrays, hashes and values, with the first size slots in use.
 * SetIndexing.indexOf finds an element's slot, or on a miss returns the bitwise complement of the
 * slot where it belongs. add and removeAt shift the tail of both arrays by one to open or close a
 * slot, growing or shrinking capacity as they go. remove and retainAll go through removeAt, and
 * addAll goes through add. After each change these methods recheck size and throw a
 * concurrent-modification error if it moved.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set that keeps its elements in an array of values next to an array of their hash codes,
 * so no separate entry object is allocated per element.
 */
public final class ArraySet implements Collection, Set, MutableCollectionMarker, MutableSetMarker {

    /**
     * Hash code of the element at the same index in values, taken when it was added; null is
     * stored as 0. Starts as the shared empty array.
     */
    public int[] hashes = EmptyArrays.INTS;

    public Object[] values = EmptyArrays.OBJECTS;

    /**
     * Count of used slots; slots from size up to the array length are free.
     */
    public int size;

    public ArraySet(int initialCapacity) {
        super();
    }

    /**
     * Removes and returns the element at index, which must be below size. With one element or
     * fewer the set simply drops back to the shared empty arrays.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        if (oldSize <= 1) {
            clear();
            return removed;
        }
        int newSize = oldSize - 1;
        int[] oldHashes = this.hashes;
        int length = oldHashes.length;
        int newCapacity = 8;
        // Shrinks when capacity is above 8 and less than a third of it is used. The new capacity
        // is 8, or oldSize plus half when oldSize exceeds 8: for capacity 36 and oldSize 11, 11 <
        // 12, so the arrays become 11 + 5 = 16 long.
        if (length > 8 && oldSize < oldHashes.length / 3) {
            if (oldSize > 8) {
                newCapacity = oldSize + (oldSize >> 1);
            }
            int[] newHashes = this.hashes = new int[newCapacity];
            this.values = new Object[newCapacity];
            // Copies the slots before index into the new arrays, then the slots after it one place
            // to the left, skipping the removed one.
            if (index > 0) {
                ArrayUtils.copyIntsDefault(0, index, 6, oldHashes, newHashes);
                ArrayUtils.copyObjectsDefault(0, index, 6, oldValues, this.values);
            }
            if (index < newSize) {
                int[] currentHashes = this.hashes;
                int next = index + 1;
                ArrayUtils.copyInts(index, next, oldSize, oldHashes, currentHashes);
                ArrayUtils.copyObjects(index, next, oldSize, oldValues, this.values);
            }
        } else {
            // Without shrinking, the tail is moved left by one in place.
            if (index < newSize) {
                int next = index + 1;
                ArrayUtils.copyInts(index, next, oldSize, oldHashes, oldHashes);
                Object[] currentValues = this.values;
                ArrayUtils.copyObjects(index, next, oldSize, currentValues, currentValues);
            }
            // Clears the now unused last slot so the array no longer holds the removed reference.
            this.values[newSize] = null;
        }
        // If size changed while the arrays were being rebuilt, another caller touched the set, so
        // an error is thrown instead of writing a stale size.
        if (oldSize == this.size) {
            this.size = newSize;
            return removed;
        }
        CollectionErrors.throwConcurrentModification();
        return null;
    }

    /**
     * Adds element unless an equal one is present and returns whether it was added; null is looked
     * up and stored with hash 0.
     */
    @java.lang.Override
    public boolean add(java.lang.Object element) {
        int oldSize = this.size;
        int index;
        int hash;
        if (element == null) {
            index = SetIndexing.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = SetIndexing.indexOf(this, element, hash);
        }
        if (index >= 0) {
            return false;
        }
        // On a miss indexOf returns the complement of the insertion slot, so ~index recovers it;
        // for example -3 gives slot 2.
        int insertAt = ~index;
        int[] oldHashes = this.hashes;
        // Grows only when every slot is used: below 4 elements to 4, from 4 to 7 elements to 8,
        // and from 8 up by half, so a full array of 8 becomes 12.
        if (oldSize >= oldHashes.length) {
            int newCapacity = 8;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize < 4) {
                newCapacity = 4;
            }
            Object[] oldValues = this.values;
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.values = new Object[newCapacity];
            if (oldSize != this.size) {
                CollectionErrors.throwConcurrentModification();
                return false;
            }
            // Copies the whole old arrays into the start of the larger ones.
            if (newHashes.length != 0) {
                ArrayUtils.copyIntsDefault(0, oldHashes.length, 6, oldHashes, newHashes);
                Object[] newValues = this.values;
                ArrayUtils.copyObjectsDefault(0, oldValues.length, 6, oldValues, newValues);
            }
        }
        // Inserting before the end shifts slots insertAt through oldSize - 1 right by one to free
        // insertAt.
        if (insertAt < oldSize) {
            int[] currentHashes = this.hashes;
            int next = insertAt + 1;
            ArrayUtils.copyInts(next, insertAt, oldSize, currentHashes, currentHashes);
            Object[] currentValues = this.values;
            ArrayUtils.copyObjects(next, insertAt, oldSize, currentValues, currentValues);
        }
        int currentSize = this.size;
        // Writes the hash and element only if size is unchanged and the slot lies inside the
        // array; otherwise the set was modified concurrently.
        if (oldSize == currentSize) {
            int[] currentHashes = this.hashes;
            if (insertAt < currentHashes.length) {
                currentHashes[insertAt] = hash;
                this.values[insertAt] = element;
                this.size = currentSize + 1;
                return true;
            }
        }
        CollectionErrors.throwConcurrentModification();
        return false;
    }

    /**
     * Pre-sizes both arrays to hold the current and incoming counts at once, then adds each
     * element through add, which skips duplicates, so capacity may exceed what ends up used.
     * Returns true if any element was new.
     */
    @java.lang.Override
    public boolean addAll(@org.jetbrains.annotations.NotNull
    java.util.Collection elements) {
        int oldSize = this.size;
        int required = elements.size() + oldSize;
        int currentSize = this.size;
        int[] oldHashes = this.hashes;
        int length = oldHashes.length;
        boolean changed = false;
        if (length < required) {
            Object[] oldValues = this.values;
            int[] newHashes = this.hashes = new int[required];
            this.values = new Object[required];
            if (currentSize > 0) {
                ArrayUtils.copyIntsDefault(0, currentSize, 6, oldHashes, newHashes);
                Object[] newValues = this.values;
                ArrayUtils.copyObjectsDefault(0, this.size, 6, oldValues, newValues);
            }
        }
        if (this.size == currentSize) {
            for (Object element : elements) {
                changed |= add(element);
            }
            return changed;
        }
        CollectionErrors.throwConcurrentModification();
        return false;
    }

    /**
     * Replaces both arrays with the shared empty ones and resets size; an already empty set is
     * left as it is.
     */
    @java.lang.Override
    public void clear() {
        int currentSize = this.size;
        if (currentSize != 0) {
            hashes = EmptyArrays.INTS;
            values = EmptyArrays.OBJECTS;
            currentSize = 0;
            this.size = 0;
        }
        if (currentSize == 0) {
            return;
        }
        CollectionErrors.throwConcurrentModification();
    }

    /**
     * Looks up null with hash 0, and any other element with its own hashCode.
     */
    @java.lang.Override
    public boolean contains(@org.jetbrains.annotations.Nullable
    java.lang.Object element) {
        return (element == null
                ? SetIndexing.indexOf(this, null, 0)
                : SetIndexing.indexOf(this, element, element.hashCode())) >= 0;
    }

    @java.lang.Override
    public boolean containsAll(@org.jetbrains.annotations.NotNull
    java.util.Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal to any Set of the same size that contains every element of this one. A
     * NullPointerException or ClassCastException from the other set's contains counts as not
     * equal.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            if (this.size != ((Set) other).size()) {
                return false;
            }
            try {
                int count = this.size;
                for (int index = 0; index < count; index++) {
                    Object element = this.values[index];
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Sum of the stored hashes, matching the Set rule of summing element hash codes with null
     * counted as 0, as long as no element's hash code changed after insertion.
     */
    @java.lang.Override
    public int hashCode() {
        int[] currentHashes = this.hashes;
        int count = this.size;
        int result = 0;
        for (int index = 0; index < count; index++) {
            result += currentHashes[index];
        }
        return result;
    }

    @java.lang.Override
    public boolean isEmpty() {
        return size <= 0;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.util.Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @java.lang.Override
    public boolean remove(@org.jetbrains.annotations.Nullable
    java.lang.Object element) {
        int index;
        if (element == null) {
            index = SetIndexing.indexOf(this, null, 0);
        } else {
            index = SetIndexing.indexOf(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @java.lang.Override
    public boolean removeAll(@org.jetbrains.annotations.NotNull
    java.util.Collection elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }
        return changed;
    }

    /**
     * Walks from the last slot down, so when removeAt shifts later slots left it never moves an
     * unvisited element past the cursor.
     */
    @java.lang.Override
    public boolean retainAll(@org.jetbrains.annotations.NotNull
    java.util.Collection elements) {
        int index = size - 1;
        boolean changed = false;
        for (; -1 < index; index--) {
            if (!CollectionUtils.contains((Iterable) elements, this.values[index])) {
                removeAt(index);
                changed = true;
            }
        }
        return changed;
    }

    @java.lang.Override
    public int size() {
        return size;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.Object[] toArray() {
        return ArrayUtils.copyOfRange(values, 0, size);
    }

    /**
     * Follows the Collection contract: an array that is too small is replaced by a new one of the
     * same component type and exact size, and a larger one gets null right after the last element.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.Object[] toArray(@org.jetbrains.annotations.NotNull
    java.lang.Object[] array) {
        int currentSize = this.size;
        if (array.length < currentSize) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), currentSize);
        } else if (array.length > currentSize) {
            array[currentSize] = null;
        }
        Object[] currentValues = this.values;
        ArrayUtils.copyObjects(0, 0, this.size, currentValues, array);
        return array;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element up front.
        int capacity = this.size * 14;
        StringBuilder builder = new StringBuilder(capacity);
        builder.append('{');
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = this.values[index];
            // A set holding itself prints a marker instead of recursing into its own toString.
            if (element != this) {
                builder.append(element);
            } else {
                builder.append("(this Set)");
            }
        }
        return builder.append('}').toString();
    }
}
