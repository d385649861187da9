package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A mutable hash set with open addressing in groups of eight slots. metadata holds one byte per
 * slot: 0x80 empty, 0xFE deleted, 0xFF the sentinel after the last slot, or the low 7 bits of the
 * element's hash when full; the first 7 bytes are cloned after the sentinel so a group can be read
 * across the end. capacity is one less than a power of two. keys and elements are the same array.
 */
public final class SlotSet {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final long MSB = 0x8080808080808080L;
    private static final long LSB = 0x0101010101010101L;
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    private static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    public Object[] keys;
    public Object[] elements;
    public long[] metadata;
    public int capacity;
    public int size;
    private int growthLimit;

    public SlotSet() {
        this(6);
    }

    public SlotSet(int initialCapacity) {
        initializeStorage(initialCapacity > 0 ? Math.max(7, -1 >>> Integer.numberOfLeadingZeros(initialCapacity)) : 0);
    }

    private void initializeStorage(int newCapacity) {
        this.capacity = newCapacity;
        if (newCapacity == 0) {
            this.metadata = EMPTY_GROUP;
        } else {
            this.metadata = new long[((newCapacity + 1 + 7) + 7) >> 3];
            Arrays.fill(this.metadata, ALL_EMPTY);
            writeRaw(this.metadata, newCapacity, SENTINEL);
        }
        this.keys = new Object[newCapacity];
        this.elements = this.keys;
        this.growthLimit = loadedCapacity(newCapacity) - this.size;
    }

    private static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    private static void writeRaw(long[] data, int offset, long value) {
        int i = offset >> 3;
        int b = (offset & 7) << 3;
        data[i] = (data[i] & ~(0xFFL << b)) | (value << b);
    }

    private void writeMetadata(int index, long value) {
        writeRaw(this.metadata, index, value);
        int cloneIndex = ((index - 7) & this.capacity) + (7 & this.capacity);
        writeRaw(this.metadata, cloneIndex, value);
    }

    private long group(int index) {
        int i = index >> 3;
        int b = (index & 7) << 3;
        return ((this.metadata[i + 1] << (64 - b)) & ((-(long) b) >> 63)) | (this.metadata[i] >>> b);
    }

    private static int hash(Object element) {
        int h = (element != null ? element.hashCode() : 0) * -862048943;
        return h ^ (h << 16);
    }

    private int findIndex(Object element) {
        int hash = hash(element);
        int h2 = hash & 127;
        int probeIndex = (hash >>> 7) & this.capacity;
        int offset = 0;
        while (true) {
            long g = group(probeIndex);
            long m = h2 * LSB ^ g;
            long matches = ~m & (m - LSB) & MSB;
            while (matches != 0) {
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeIndex) & this.capacity;
                if (Objects.equals(this.keys[index], element)) {
                    return index;
                }
                matches &= matches - 1;
            }
            if ((g & (~g << 6) & MSB) != 0) {
                return -1;
            }
            offset += 8;
            probeIndex = (probeIndex + offset) & this.capacity;
        }
    }

    private int findFirstAvailableSlot(int hash1) {
        int probeIndex = hash1 & this.capacity;
        int offset = 0;
        while (true) {
            long g = group(probeIndex);
            long m = g & (~g << 7) & MSB;
            if (m != 0) {
                return (probeIndex + (Long.numberOfTrailingZeros(m) >> 3)) & this.capacity;
            }
            offset += 8;
            probeIndex = (probeIndex + offset) & this.capacity;
        }
    }

    private boolean isEmptySlot(int index) {
        return ((this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF) == EMPTY;
    }

    private boolean isDeletedSlot(int index) {
        return ((this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF) == DELETED;
    }

    /** The slot now holding element, adding it when absent. */
    private int insertIndex(Object element) {
        int found = findIndex(element);
        if (found >= 0) {
            return found;
        }
        int hash = hash(element);
        int hash1 = hash >>> 7;
        int index = this.capacity == 0 ? -1 : findFirstAvailableSlot(hash1);
        if (index < 0 || this.growthLimit == 0 && !isDeletedSlot(index)) {
            // Mostly deleted slots: rehash at the same capacity instead of growing.
            boolean sparse = this.capacity > 8 && (long) this.size * 32 <= (long) this.capacity * 25;
            resize(this.capacity == 0 ? 7 : sparse ? this.capacity : this.capacity * 2 + 1);
            index = findFirstAvailableSlot(hash1);
        }
        this.size++;
        if (isEmptySlot(index)) {
            this.growthLimit--;
        }
        writeMetadata(index, hash & 127);
        return index;
    }

    private void resize(int newCapacity) {
        Object[] oldKeys = this.keys;
        long[] oldMetadata = this.metadata;
        int oldCapacity = this.capacity;
        initializeStorage(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFF) < 0x80) {
                Object element = oldKeys[i];
                int hash = hash(element);
                int index = findFirstAvailableSlot(hash >>> 7);
                writeMetadata(index, hash & 127);
                this.keys[index] = element;
            }
        }
    }

    /** Adds element; true when it was not there before. */
    public final boolean add(Object element) {
        int before = this.size;
        int index = insertIndex(element);
        this.keys[index] = element;
        return this.size != before;
    }

    /** Adds element without reporting whether it was new. */
    public final void addUnchecked(Object element) {
        int index = insertIndex(element);
        this.keys[index] = element;
    }

    public final boolean contains(Object element) {
        return this.capacity != 0 && findIndex(element) >= 0;
    }

    public final boolean remove(Object element) {
        int index = this.capacity == 0 ? -1 : findIndex(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final void removeAt(int index) {
        this.size--;
        writeMetadata(index, DELETED);
        this.keys[index] = null;
    }

    public final void clear() {
        this.size = 0;
        if (this.metadata != EMPTY_GROUP) {
            Arrays.fill(this.metadata, ALL_EMPTY);
            writeRaw(this.metadata, this.capacity, SENTINEL);
        }
        Arrays.fill(this.keys, null);
        this.growthLimit = loadedCapacity(this.capacity);
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /** The slot indexes of the elements, in slot order. */
    public final int nextFullSlot(int from) {
        for (int i = from; i < this.capacity; i++) {
            if (((this.metadata[i >> 3] >> ((i & 7) << 3)) & 0xFF) < 0x80) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlotSet)) {
            return false;
        }
        SlotSet that = (SlotSet) other;
        if (that.size != this.size) {
            return false;
        }
        for (int i = nextFullSlot(0); i >= 0; i = nextFullSlot(i + 1)) {
            if (!that.contains(this.keys[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (int i = nextFullSlot(0); i >= 0; i = nextFullSlot(i + 1)) {
            hash += Objects.hashCode(this.keys[i]);
        }
        return hash;
    }
}
