package unnamed;

/**
 * Objects under sorted long keys. A removed slot holds CropMath.DELETED and garbage is set until
 * the arrays are compacted, which size() and valueAt() do first.
 */
public final class SparseObjectArray {
    public long[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    // initial is kept for the maker's call; the arrays start with room for 10.
    public SparseObjectArray(Object initial) {
        this.keys = new long[10];
        this.values = new Object[10];
    }

    private void gc() {
        int kept = 0;
        for (int i = 0; i < this.size; i++) {
            Object value = this.values[i];
            if (value != CropMath.DELETED) {
                if (i != kept) {
                    this.keys[kept] = this.keys[i];
                    this.values[kept] = value;
                    this.values[i] = null;
                }
                kept++;
            }
        }
        this.garbage = false;
        this.size = kept;
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.values[index];
    }

    public final void put(long key, Object value) {
        if (this.garbage) {
            gc();
        }
        int index = java.util.Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (this.size == this.keys.length) {
            this.keys = java.util.Arrays.copyOf(this.keys, this.size * 2);
            this.values = java.util.Arrays.copyOf(this.values, this.size * 2);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }
}
