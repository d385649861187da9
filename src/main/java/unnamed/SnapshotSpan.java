package unnamed;

/**
 * A float rectangle; topLeft and size give its origin and size packed as two float bits.
 */
public final class SnapshotSpan {
    public static final SnapshotSpan EMPTY = new SnapshotSpan(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SnapshotSpan(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final long topLeft() {
        return ProtocolUtils.packFloats(this.left, this.top);
    }

    public final long size() {
        return ProtocolUtils.packFloats(this.right - this.left, this.bottom - this.top);
    }
}
