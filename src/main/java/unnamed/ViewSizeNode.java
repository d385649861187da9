package unnamed;

/**
 * Keeps where a node's content stands in the window: valueState holds the node's layout
 * coordinates (null until it is placed), lastOffset the window position of its origin as
 * updateTarget last worked it out (the unspecified offset while there are no coordinates).
 */
public final class ViewSizeNode {
    // Offset.Unspecified: both halves NaN.
    private static final long UNSPECIFIED = 9205357640488583168L;

    public final MutableState valueState = StateFactory.create(null);
    public long lastOffset = UNSPECIFIED;

    /** Reads the coordinates again and moves lastOffset to where the origin now stands. */
    public final void updateTarget() {
        MediaSession2 coordinates = (MediaSession2) this.valueState.getValue();
        this.lastOffset = coordinates != null ? coordinates.localToWindow(0L) : UNSPECIFIED;
    }
}
