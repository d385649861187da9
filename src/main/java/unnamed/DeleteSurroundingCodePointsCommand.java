/*
 * Edit command that deletes a given number of code points before and after the selection in an
 * editing buffer, counting a high/low surrogate pair as one code point. onResult first turns each
 * code-point count into a char count by scanning outward from the selection, clamped at the text's
 * ends. It then removes the trailing run before the leading one.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements ResultListener {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative lengths are passed to Check.report only after both fields have been set.
        if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            return;
        }
        Check.report("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
        // Count chars before the cursor, treating surrogate pairs as one code point.
        int before = 0;
        // Each step consumes two chars when the two chars just before the current position form a
        // surrogate pair, and one otherwise. Example: with a surrogate pair at indices 2 and 3,
        // selectionStart 4 and lengthBeforeCursor 1, next is 1, chars 2 and 3 form a pair, before
        // becomes 2, and indices 2 to 3 are deleted.
        for (int k = 0; k < this.lengthBeforeCursor; ++k) {
            final int next = before + 1;
            final int selectionStart = buffer.selectionStart;
            // Near the start of the text the count is clamped to selectionStart, so at most the
            // whole prefix is removed.
            if (selectionStart <= next) {
                before = selectionStart;
                break;
            }
            final char high = buffer.charAt(selectionStart - next - 1);
            final char low = buffer.charAt(buffer.selectionStart - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                before += 2;
            } else {
                before = next;
            }
        }
        // Count chars after the cursor in the same way.
        int after = 0;
        for (int k = 0; k < this.lengthAfterCursor; ++k) {
            final int next = after + 1;
            final int selectionEnd = buffer.selectionEnd;
            final TimestampMap text = (TimestampMap) buffer.text;
            // Near the end of the text the count is clamped to the chars remaining after
            // selectionEnd.
            if (selectionEnd + next >= text.length()) {
                after = text.length() - buffer.selectionEnd;
                break;
            }
            final char high = buffer.charAt(buffer.selectionEnd + next - 1);
            final char low = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                after += 2;
            } else {
                after = next;
            }
        }
        // The trailing run goes first. It lies after the leading run, so removing it does not
        // shift the indices of the leading run.
        final int end = buffer.selectionEnd;
        buffer.delete(end, after + end);
        final int start = buffer.selectionStart;
        buffer.delete(start - before, start);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        final DeleteSurroundingCodePointsCommand deleteSurroundingCodePointsCommand = (DeleteSurroundingCodePointsCommand)o;
        return this.lengthBeforeCursor == deleteSurroundingCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return StringHelper.finishWithInt(sb, this.lengthAfterCursor, ')');
    }
}
