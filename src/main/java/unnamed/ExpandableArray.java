/*
 * Growable array of atomic slots. get returns null for any index past the end. set past the end
 * copies the existing slots into a larger array and publishes it through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ExpandableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ExpandableArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> current = this.array;
        return index < current.length() ? current.get(index) : null;
    }

    public final void set(int index, Item item) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, item);
            return;
        }
        // Grow to at least index + 1, doubling when that is larger
        int a = index + 1;
        int b = length * 2;
        // For length 4, index 9 gives max(10, 8) = 10 slots, while index 5 gives max(6, 8) = 8.
        AtomicReferenceArray<Object> na = new AtomicReferenceArray<>(a < b ? b : a);
        for (int i = 0; i < length; i++) {
            na.set(i, current.get(i));
        }
        na.set(index, item);
        this.array = na;
    }
}
