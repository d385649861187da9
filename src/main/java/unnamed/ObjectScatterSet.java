package unnamed;

/**
 * An open-addressing set: elements holds the slots and metadata one control byte per slot, eight
 * to a long; a byte below 0x80 marks a used slot.
 */
public final class ObjectScatterSet {
    public Object[] elements = new Object[0];
    public long[] metadata = {0x80808080808080FFL, 0xFFFFFFFFFFFFFFFFL};

    /**
     * Empties every slot: each control byte becomes 0x80 (empty) except the sentinel 0xFF after
     * the last slot, where a scan stops.
     */
    public final void clear() {
        int capacity = this.elements.length;
        // A set with no slots keeps its shared empty layout.
        if (capacity == 0) {
            return;
        }
        java.util.Arrays.fill(this.elements, null);
        java.util.Arrays.fill(this.metadata, 0x8080808080808080L);
        int word = capacity >> 3;
        int shift = (capacity & 7) << 3;
        this.metadata[word] = (this.metadata[word] & ~(0xFFL << shift)) | (0xFFL << shift);
    }
}
