package unnamed;

import java.util.ArrayList;

/**
 * The undo and redo stacks of a text field's values. totalLength counts the characters of the
 * values on the undo stack; past maxStoredCharacters the oldest value is dropped.
 */
public final class UndoHistory {
    public final int maxStoredCharacters;
    public StackNode undoHead;
    public StackNode redoHead;
    public int totalLength;

    public UndoHistory() {
        this(100000);
    }

    public UndoHistory(int maxStoredCharacters) {
        this.maxStoredCharacters = maxStoredCharacters;
    }

    /**
     * Pushes value onto the undo stack and clears the redo stack. The same value is not pushed
     * twice, and a value with the same text only replaces the top (a selection change).
     */
    public final void record(Timeline value) {
        StackNode top = this.undoHead;
        if (top != null) {
            Timeline current = (Timeline) top.value;
            if (value.equals(current)) {
                return;
            }
            if (value.annotatedText.text.equals(current.annotatedText.text)) {
                this.undoHead = new StackNode(top.next, 0, value);
                return;
            }
        }
        this.undoHead = new StackNode(top, 0, value);
        this.redoHead = null;
        this.totalLength += value.annotatedText.text.length();
        if (this.totalLength > this.maxStoredCharacters) {
            removeOldest();
        }
    }

    /** Drops the bottom of the undo stack, keeping at least one value. */
    private void removeOldest() {
        StackNode top = this.undoHead;
        if (top == null || top.next == null) {
            return;
        }
        // The stack's nodes are immutable, so the nodes above the bottom one are rebuilt.
        ArrayList<Object> values = new ArrayList<>();
        StackNode node = top;
        for (; node.next != null; node = (StackNode) node.next) {
            values.add(node.value);
        }
        this.totalLength -= ((Timeline) node.value).annotatedText.text.length();
        StackNode rebuilt = null;
        for (int i = values.size() - 1; i >= 0; i--) {
            rebuilt = new StackNode(rebuilt, 0, values.get(i));
        }
        this.undoHead = rebuilt;
    }
}
