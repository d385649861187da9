package unnamed;

/** A growable array: array holds size items. */
public final class bi2 {
    public Object[] array = new Object[16];
    public int size;

    /** Removes the first occurrence of item; true when it was there. */
    public final boolean j(Object item) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(array[i], item)) {
                System.arraycopy(array, i + 1, array, i, size - i - 1);
                array[--size] = null;
                return true;
            }
        }
        return false;
    }
}
