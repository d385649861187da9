package unnamed;

/**
 * Commits text a in place of the selection. b places the cursor: above 0 it counts from the end of
 * the new text (1 right after it), otherwise from its start (0 right before it).
 */
public final class CommitTextCommand implements ResultListener {
    public final TextHolder a;
    public final int b;

    public CommitTextCommand(TextHolder text, int newCursorPosition) {
        this.a = text;
        this.b = newCursorPosition;
    }

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new TextHolder(text), newCursorPosition);
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
        replaceSelection(buffer, this.a.text, this.b);
    }

    /** Puts text in place of the selection and the cursor where newCursorPosition says. */
    static void replaceSelection(Dispatcher3 buffer, String text, int newCursorPosition) {
        TimestampMap content = (TimestampMap) buffer.text;
        int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
        int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
        content.replace(start, end, text);
        int textEnd = start + text.length();
        int cursor = newCursorPosition > 0 ? textEnd + newCursorPosition - 1 : textEnd + newCursorPosition - text.length();
        cursor = Math.max(0, Math.min(cursor, content.length()));
        buffer.selectionStart = cursor;
        buffer.selectionEnd = cursor;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text.length=" + this.a.text.length() + ", newCursorPosition=" + this.b + ')';
    }
}
