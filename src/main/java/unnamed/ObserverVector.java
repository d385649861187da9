package unnamed;

import java.util.Arrays;

/** A growable array of observers: array holds size of them. */
public final class ObserverVector {
    public Object[] array = new Object[4];
    public int size;

    public final void add(Object observer) {
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = observer;
    }

    public final void remove(Object observer) {
        for (int i = 0; i < size; i++) {
            if (array[i] == observer) {
                System.arraycopy(array, i + 1, array, i, size - i - 1);
                array[--size] = null;
                return;
            }
        }
    }
}
