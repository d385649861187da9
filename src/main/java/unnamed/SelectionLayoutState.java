package unnamed;

/**
 * The layout of a single-text selection while a handle is dragged: which handle moves, and the
 * selectable's info (its raw start and end offsets and text layout).
 */
public final class SelectionLayoutState {
    public final boolean isStartHandle;
    public final Object info;

    public SelectionLayoutState(boolean isStartHandle, Operands info) {
        this.isStartHandle = isStartHandle;
        this.info = info;
    }

    /** How the handles lie: in order, crossed (end before start), or on one offset. */
    public final CrossState crossStatus() {
        Operands selectable = (Operands) this.info;
        int start = selectable.startOffset;
        int end = selectable.endOffset;
        return start < end ? CrossState.NOT_CROSSED : start > end ? CrossState.CROSSED : CrossState.COLLAPSED;
    }
}
