package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A growable ring of long values, added at the end and removed at the front. */
public final class RingDeque {
    private long[] values = new long[16];
    private int head;
    public int size;

    public final void addLast(long value) {
        if (size == values.length) {
            long[] grown = new long[values.length * 2];
            for (int i = 0; i < size; i++) {
                grown[i] = values[(head + i) % values.length];
            }
            values = grown;
            head = 0;
        }
        values[(head + size) % values.length] = value;
        size++;
    }

    public final long removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        long value = values[head];
        head = (head + 1) % values.length;
        size--;
        return value;
    }

    public final int getSize() {
        return size;
    }

    /** Iterates from the front; the values come as Long. */
    public final Iterator iterator() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                return values[(head + index++) % values.length];
            }
        };
    }
}
