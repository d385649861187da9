package unnamed;

/** Deletes lengthBeforeCursor chars before the selection and lengthAfterCursor after it, within the text. */
public final class DeleteSurroundingTextCommand implements ResultListener {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
        int end = buffer.selectionEnd;
        int length = ((TimestampMap) buffer.text).length();
        // The sums are done in long so a huge length clamps at the text's end instead of wrapping.
        buffer.delete(end, (int) Math.min((long) end + this.lengthAfterCursor, length));
        int start = buffer.selectionStart;
        buffer.delete((int) Math.max(0L, (long) start - this.lengthBeforeCursor), start);
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor="
                + this.lengthAfterCursor + ')';
    }
}
