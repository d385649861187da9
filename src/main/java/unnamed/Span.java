package unnamed;

/**
 * A span of the slot table: its index, the span it came from (may be null) and the index of its
 * parent group (null at the root).
 */
public final class Span {
    public final int index;
    public final Object source;
    public final Integer parentIndex;

    public Span(int index, Object source, Integer parentIndex) {
        this.index = index;
        this.source = source;
        this.parentIndex = parentIndex;
    }
}
