package unnamed;

/**
 * Merged lambda holder. Kind 2: the line of a laid-out text (the layout result of an Operands)
 * that holds the given offset, computed lazily for the selection anchor.
 */
public final class LineLookup implements ValueProvider3 {
    public final Object target;
    public final int offset;
    public final int kind;

    public LineLookup(Object target, int offset, int kind) {
        this.target = target;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        PendingState layout = (PendingState) ((Operands) this.target).layoutResult;
        return Integer.valueOf(layout.lines.lineForOffset(this.offset));
    }
}
