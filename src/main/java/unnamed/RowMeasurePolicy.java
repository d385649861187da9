package unnamed;

/** How a row measures: its horizontal arrangement and vertical alignment of children. */
public final class RowMeasurePolicy {
    public final Arrangement arrangement;
    public final Alignment alignment;

    public RowMeasurePolicy(Arrangement arrangement, Alignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy that = (RowMeasurePolicy) other;
        return this.arrangement.equals(that.arrangement) && this.alignment.equals(that.alignment);
    }

    @Override
    public final int hashCode() {
        return this.arrangement.hashCode() * 31 + this.alignment.hashCode();
    }
}
