package unnamed;

/**
 * A sparse int-keyed array: sorted keys with their values in the first count slots. Removed
 * entries are marked DELETED and hasGarbage set; they are squeezed out before size and index
 * reads.
 */
public final class ByteRing {
    private static final Object DELETED = new Object();

    public int[] keys;
    public Object[] values;
    public int count;
    public boolean hasGarbage;

    /** The argument is the builder's unused initial-contents slot; the array starts with room for 10. */
    public ByteRing(Object unused) {
        this.keys = new int[10];
        this.values = new Object[10];
    }

    private void gc() {
        int n = count;
        int kept = 0;
        for (int i = 0; i < n; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }
                kept++;
            }
        }
        hasGarbage = false;
        count = kept;
    }

    public final int size() {
        if (hasGarbage) {
            gc();
        }
        return count;
    }

    public final Object valueAt(int index) {
        if (hasGarbage) {
            gc();
        }
        if (index < 0 || index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return values[index];
    }
}
