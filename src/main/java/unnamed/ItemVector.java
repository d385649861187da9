package unnamed;

import java.util.Arrays;

/** A growable array: content holds size items, the rest of it is unused. */
public final class ItemVector {
    public Object[] content;
    public int size;

    public ItemVector() {
        this(new Object[16]);
    }

    public ItemVector(Object[] content) {
        this.content = content;
    }

    public final void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 16));
        }
        content[size++] = item;
    }

    /** Inserts item at index; the items from index on move up one. */
    public final void add(int index, Object item) {
        add(item);
        System.arraycopy(content, index, content, index + 1, size - 1 - index);
        content[index] = item;
    }

    public final Object removeAt(int index) {
        Object item = content[index];
        if (index != size - 1) {
            System.arraycopy(content, index + 1, content, index, size - index - 1);
        }
        size--;
        content[size] = null;
        return item;
    }

    public final void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
