package unnamed;

/** Rectangle helpers on packed float pairs (high word first, low word second). */
public final class Equality {
    private Equality() {
    }

    /** The rectangle at origin offset with the given size. */
    public static SnapshotSpan rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new SnapshotSpan(left, top, left + width, top + height);
    }
}
