package unnamed;

/** One item of a SegmentIndex: its key and its length. */
public final class SegmentItem {
    public final int key;
    public final int length;

    public SegmentItem(int key, int length) {
        this.key = key;
        this.length = length;
    }
}
