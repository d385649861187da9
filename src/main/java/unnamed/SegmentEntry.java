package unnamed;

/** Where an item of a SegmentIndex sits: its index, its offset and its length (both may change). */
public final class SegmentEntry {
    public final int index;
    public int offset;
    public int length;

    public SegmentEntry(int index, int offset, int length) {
        this.index = index;
        this.offset = offset;
        this.length = length;
    }
}
