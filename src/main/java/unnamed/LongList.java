/*
 * A growable list of primitive longs with two modes, fixed by the constructor. The capacity
 * constructor gives mode 0, where add appends any value. The no-argument constructor gives mode 1,
 * where add skips values already present. Every other method ignores mode and works on the first
 * size slots of values. Slots past size may hold old data. addAll does not check for duplicates.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public int size;
    public long[] values;
    public final int mode;

    public LongList(int initialCapacity) {
        this.mode = 0;
        this.values = new long[initialCapacity];
    }

    public final void add(long value) {
        switch (this.mode) {
            case 0: {
                int index = this.size;
                long[] array = this.values;
                if (index == array.length) {
                    // Capacity doubles, and the index + 1 term lets a zero-capacity array grow: 0
                    // becomes 1, then 2, 4 and 8.
                    array = Arrays.copyOf(array, Math.max(index * 2, index + 1));
                    this.values = array;
                }
                int nextIndex = this.size;
                this.size = nextIndex + 1;
                array[nextIndex] = value;
                break;
            }
            default: {
                // A linear scan, so each add in this mode costs time in proportion to size.
                if (!contains(value)) {
                    int slot = this.size;
                    long[] buf = this.values;
                    if (slot >= buf.length) {
                        int newCapacity = buf.length * 2;
                        // The empty starting array grows 0 to 1 to 2 to 4, because max(slot + 1,
                        // 0) gives 1 on the first add.
                        buf = Arrays.copyOf(buf, Math.max(slot + 1, newCapacity));
                        this.values = buf;
                    }
                    buf[slot] = value;
                    // slot was read from size, so this check holds and size grows by exactly one.
                    if (slot >= this.size) {
                        this.size = slot + 1;
                    }
                }
                break;
            }
        }
    }

    public void addAll(long[] other) {
        int newSize = this.size + other.length;
        long[] buf = this.values;
        if (newSize > buf.length) {
            // Grows to at least newSize in one step. For example, capacity 4 with size 3 plus 10
            // values gives newSize 13 and a capacity of max(8, 13) = 13.
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, newSize));
            this.values = buf;
        }
        System.arraycopy(other, 0, buf, this.size, other.length);
        this.size = newSize;
    }

    public boolean contains(long value) {
        int limit = this.size;
        for (int i = 0; i < limit; i++) {
            if (this.values[i] == value) {
                return true;
            }
        }
        return false;
    }

    public long get(int index) {
        if (index >= 0 && index < this.size) {
            return this.values[index];
        }
        // An index outside 0 to size-1 goes to Logger3.throwIndexError with the message and the
        // size. The return of 0 is reached only if that call returns.
        Logger3.throwIndexError(Logger.indexMessage(index, "Invalid index ", ", size is "), this.size);
        return 0L;
    }

    /**
     * Removes only the first equal value and shifts later elements left by one. The old last slot
     * keeps its previous value but falls outside size.
     */
    public void remove(long value) {
        int size2 = this.size;
        for (int i = 0; i < size2; i++) {
            if (value == this.values[i]) {
                int limit = this.size - 1;
                for (int j = i; j < limit; j++) {
                    long[] buf = this.values;
                    buf[j] = buf[j + 1];
                }
                this.size--;
                return;
            }
        }
    }

    public LongList() {
        this.mode = 1;
        this.values = new long[0];
    }
}
