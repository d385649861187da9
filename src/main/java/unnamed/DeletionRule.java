package unnamed;

/**
 * What a delete key removes at a collapsed caret, as an edit command (null: nothing). Kind 18 the
 * character before the caret, 19 the one after, 20 back to the start of the word, 21 on to the
 * end of the word, 22 back to the start of the line, 23 on to the end of the line.
 */
public final class DeletionRule implements Function1 {
    public final int kind;

    public DeletionRule(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        EditState state = (EditState) value;
        int end = LongValue.end(state.selection);
        switch (this.kind) {
            case 18: {
                int previous = state.precedingCharIndex();
                return previous == -1 ? null : new DeleteSurroundingTextCommand(end - previous, 0);
            }
            case 19: {
                int next = state.followingCharIndex();
                return next == -1 ? null : new DeleteSurroundingTextCommand(0, next - end);
            }
            case 20:
                return new DeleteSurroundingTextCommand(end - state.previousWordOffset(), 0);
            case 21:
                return new DeleteSurroundingTextCommand(0, state.nextWordOffset() - end);
            case 22: {
                Integer start = state.lineStartOffset();
                return start == null ? null : new DeleteSurroundingTextCommand(end - start, 0);
            }
            case 23: {
                Integer lineEnd = state.lineEndOffset();
                return lineEnd == null ? null : new DeleteSurroundingTextCommand(0, lineEnd - end);
            }
            default:
                throw new IllegalStateException("DeletionRule kind " + this.kind);
        }
    }
}
