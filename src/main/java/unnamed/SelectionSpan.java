package unnamed;

/** A selection: the anchors of its two ends, and whether the end lies before the start. */
public final class SelectionSpan {
    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public SelectionSpan(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionSpan)) return false;
        SelectionSpan that = (SelectionSpan) other;
        return this.start.equals(that.start) && this.end.equals(that.end) && this.handlesCrossed == that.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        return (this.start.hashCode() * 31 + this.end.hashCode()) * 31 + (this.handlesCrossed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SelectionSpan(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
