package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/**
 * Double-ended queue on a circular array: elements[head] is the first element and [size]
 * elements follow it, wrapping around the array's end.
 */
public final class ArrayDequeLike extends AbstractList {
    public Object[] elements = new Object[10];
    public int head;
    public int size;

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[(head + index) % elements.length];
    }

    private void ensureCapacity(int required) {
        if (required <= elements.length) {
            return;
        }
        Object[] grown = new Object[Math.max(required, elements.length + (elements.length >> 1))];
        for (int i = 0; i < size; i++) {
            grown[i] = elements[(head + i) % elements.length];
        }
        elements = grown;
        head = 0;
    }

    public final void addFirst(Object element) {
        ensureCapacity(size + 1);
        head = (head - 1 + elements.length) % elements.length;
        elements[head] = element;
        size++;
    }

    public final void addLast(Object element) {
        ensureCapacity(size + 1);
        elements[(head + size) % elements.length] = element;
        size++;
    }

    @Override
    public boolean add(Object element) {
        addLast(element);
        return true;
    }

    public final Object removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object element = elements[head];
        elements[head] = null;
        head = (head + 1) % elements.length;
        size--;
        return element;
    }

    public final Object removeLast() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        int index = (head + size - 1) % elements.length;
        Object element = elements[index];
        elements[index] = null;
        size--;
        return element;
    }

    @Override
    public void clear() {
        for (int i = 0; i < size; i++) {
            elements[(head + i) % elements.length] = null;
        }
        head = 0;
        size = 0;
    }
}
