package unnamed;

/**
 * Sets the composing text a in place of the selection, the cursor placed by b as for
 * CommitTextCommand. The edit buffer keeps no separate composing region, so the text goes in as
 * committed text.
 */
public final class SetComposingTextCommand implements ResultListener {
    public final TextHolder a;
    public final int b;

    public SetComposingTextCommand(TextHolder text, int newCursorPosition) {
        this.a = text;
        this.b = newCursorPosition;
    }

    @Override
    public final void onResult(Dispatcher3 buffer) {
        CommitTextCommand.replaceSelection(buffer, this.a.text, this.b);
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text.length=" + this.a.text.length() + ", newCursorPosition=" + this.b + ')';
    }
}
