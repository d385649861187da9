package unnamed;

import java.lang.ref.Reference;

/**
 * A growable array of references, filled from the front.
 */
public final class ReferenceArray {
    public Reference[] items;
    public int size;

    public ReferenceArray(Reference[] items) {
        this.items = items;
    }

    public final void add(Reference reference) {
        if (this.size == this.items.length) {
            this.items = java.util.Arrays.copyOf(this.items, Math.max(this.size * 2, 1));
        }
        this.items[this.size++] = reference;
    }
}
