package unnamed;

import java.util.Arrays;

/**
 * Array-backed builder of immutable collections: the first size slots of elements. After a
 * build hands the array out, forceCopy makes the next append copy it first.
 */
public abstract class CollectionBuilder {
    public Object[] elements;
    public int size;
    public boolean forceCopy;

    public CollectionBuilder(int initialCapacity) {
        this.elements = new Object[Math.max(initialCapacity, 1)];
    }

    public abstract CollectionBuilder add(Object item);

    /** Stores item at the end, growing the array (by half again, at least to fit) as needed. */
    public final void append(Object item) {
        int needed = size + 1;
        if (elements.length < needed) {
            int capacity = elements.length + (elements.length >> 1) + 1;
            elements = Arrays.copyOf(elements, Math.max(capacity, needed));
            forceCopy = false;
        } else if (forceCopy) {
            elements = elements.clone();
            forceCopy = false;
        }
        elements[size++] = item;
    }
}
