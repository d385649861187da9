package unnamed;

/**
 * Where a laid-out element is: its size, and positions converted between it, its parent, the
 * root, the window and the screen. Positions are two floats packed in a long (x high, y low).
 */
public interface MediaSession2 {
    boolean isAttached();

    void transformToScreen(float[] matrix);

    long localPositionOf(MediaSession2 source, long relativeToSource);

    void transformFrom(MediaSession2 source, float[] matrix);

    TextBounds localBoundingBoxOf(MediaSession2 source, boolean clipBounds);

    long getSize();

    long localToWindow(long relativeToLocal);

    long screenToLocal(long relativeToScreen);

    MediaSession2 getParentCoordinates();

    long convertPosition(MediaSession2 sourceCoordinates, long sourcePosition);

    long windowToRoot(long relativeToWindow);

    long rootToLocal(long relativeToRoot);

    long toParentPosition(long relativeToLocal);

    // The position in the root of a position in this element (localToRoot).
    default long transform(long relativeToLocal) {
        MediaSession2 root = this;
        for (MediaSession2 parent = getParentCoordinates(); parent != null; parent = parent.getParentCoordinates()) {
            root = parent;
        }
        return root == this ? relativeToLocal : root.localPositionOf(this, relativeToLocal);
    }
}
