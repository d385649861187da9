package unnamed;

import java.util.Arrays;

/** A growable list of elements (also used as a queue); count is the number held. */
public final class ObjectList {
    public Object[] items;
    public int count;

    public ObjectList() {
        this(10);
    }

    public ObjectList(int capacity) {
        this.items = new Object[capacity];
    }

    public final void add(Object element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        if (this.count == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(4, this.count * 2));
        }
        this.items[this.count++] = element;
    }

    /** Queues element after the others, as a send on an unbounded channel does. */
    public final void send(Object element) {
        add(element);
    }

    /** The element at index, as the loaded ASN.1 object the decoder stores. */
    public final EncodedObject get(int index) {
        if (index < 0 || index >= this.count) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + this.count);
        }
        return (EncodedObject) this.items[index];
    }
}
