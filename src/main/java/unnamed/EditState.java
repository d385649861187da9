package unnamed;

import java.text.BreakIterator;
import java.util.List;

/**
 * A text field's value while one key command is applied to it: the text, the selection the
 * command moves (start in the high 32 bits, end in the low 32), the field's last layout (null
 * before the first one) and the caret's remembered x. Offsets are those of the field's text;
 * the layout's offsets are those of the text as shown, mapped through the field's mapping.
 */
public final class EditState {
    public final Timeline value;
    public final TextHolder annotatedText;
    public final OffsetMapping mapping;
    public final Anchor anchor;
    public final PendingState layout;
    public final CursorState cursor;
    public long selection;

    public EditState(Timeline value, Object mapping, Object layoutResult, EditorState editorState) {
        this.value = value;
        this.annotatedText = value.annotatedText;
        this.selection = value.selection;
        this.mapping = mapping instanceof OffsetMapping ? (OffsetMapping) mapping : OffsetMapping.IDENTITY;
        this.anchor = (Anchor) layoutResult;
        this.layout = this.anchor != null ? this.anchor.layout : null;
        this.cursor = editorState.cursor;
    }

    public final void setSelection(int start, int end) {
        this.selection = LongValue.pack(start, end);
    }

    /** Keeps the selection's start from before the command, so a move extends the selection. */
    public final void selectMovement() {
        if (this.annotatedText.text.length() > 0) {
            this.selection = LongValue.pack(LongValue.start(this.value.selection), LongValue.end(this.selection));
        }
    }

    /** Whether the paragraph at the caret runs left to right (true without a layout). */
    public final boolean isLtr() {
        return this.layout == null || this.layout.getLineDirection(shownEnd()) != TextDirection.Rtl;
    }

    public final void moveCursorLeft() {
        int target = isLtr() ? precedingCharIndex() : followingCharIndex();
        if (target != -1) {
            setSelection(target, target);
        }
    }

    public final void moveCursorRight() {
        int target = isLtr() ? followingCharIndex() : precedingCharIndex();
        if (target != -1) {
            setSelection(target, target);
        }
    }

    /** The end of the word at or after the caret; the text's end when no word follows. */
    public final Integer nextWordOffset() {
        String text = this.annotatedText.text;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int end = LongValue.end(this.selection);
        for (int b = words.following(Math.min(end, text.length())); b != BreakIterator.DONE; b = words.next()) {
            if (b > end && Character.isLetterOrDigit(text.codePointBefore(b))) {
                return b;
            }
        }
        return text.length();
    }

    /** The start of the word at or before the caret; 0 when no word precedes. */
    public final Integer previousWordOffset() {
        String text = this.annotatedText.text;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int end = LongValue.end(this.selection);
        for (int b = words.preceding(Math.max(end, 0)); b != BreakIterator.DONE; b = words.previous()) {
            if (b < end && b < text.length() && Character.isLetterOrDigit(text.codePointAt(b))) {
                return b;
            }
        }
        return 0;
    }

    /** To the end of the paragraph; from a paragraph's end, to the end of the next one. */
    public final void moveParagraphForward() {
        String text = this.annotatedText.text;
        int end = LongValue.end(this.selection);
        int target = paragraphEnd(text, end);
        if (target == end && target != text.length()) {
            target = paragraphEnd(text, target + 1);
        }
        setSelection(target, target);
    }

    /** To the start of the paragraph; from a paragraph's start, to the start of the one before. */
    public final void moveParagraphBackward() {
        String text = this.annotatedText.text;
        int end = LongValue.end(this.selection);
        int target = text.lastIndexOf('\n', end - 1) + 1;
        if (target == end && target != 0) {
            target = text.lastIndexOf('\n', target - 2) + 1;
        }
        setSelection(target, target);
    }

    public final void moveToLineStart() {
        Integer start = lineStartOffset();
        if (start != null) {
            setSelection(start, start);
        }
    }

    public final void moveToLineEnd() {
        Integer end = lineEndOffset();
        if (end != null) {
            setSelection(end, end);
        }
    }

    /** The start of the laid-out line the caret is on; null without a layout. */
    public final Integer lineStartOffset() {
        if (this.layout == null) {
            return null;
        }
        int line = this.layout.lines.lineForOffset(shownEnd());
        return this.mapping.transformedToOriginal(this.layout.lineStart(line));
    }

    /** The end of the laid-out line the caret is on, before its trailing blanks; null without a layout. */
    public final Integer lineEndOffset() {
        if (this.layout == null) {
            return null;
        }
        int line = this.layout.lines.lineForOffset(shownEnd());
        return this.mapping.transformedToOriginal(this.layout.lines.lineEnd(line, true));
    }

    /**
     * The offset lines lines up or down (negative: up) from the caret, keeping the caret's x as
     * remembered in cursor. Above the first line it is 0, below the last the text's end.
     */
    public final int verticalOffset(PendingState layout, int lines) {
        int current = shownEnd();
        if (this.cursor.preferredX == null) {
            this.cursor.preferredX = layout.cursorBoundsAt(current).left;
        }
        int target = layout.lines.lineForOffset(current) + lines;
        if (target < 0) {
            return 0;
        }
        if (target >= layout.lines.lineCount) {
            return this.annotatedText.text.length();
        }
        float x = this.cursor.preferredX;
        // Past the line's end (its start for right to left) the caret goes to the line's end.
        if (isLtr() ? x >= layout.rightAt(target) : x <= layout.leftAt(target)) {
            return this.mapping.transformedToOriginal(layout.lines.lineEnd(target, true));
        }
        float y = layout.lines.lineTop(target) + 1.0f;
        return this.mapping.transformedToOriginal(new Anchor(layout).offsetAt(pack(x, y), false));
    }

    /**
     * The offset one page up or down (pages negative: up) from the caret: the caret's point moved
     * by the height of the laid-out text, which is what the field shows of it.
     */
    public final int pageOffset(Anchor anchor, int pages) {
        TextBounds caret = anchor.layout.cursorBoundsAt(shownEnd());
        float height = (int) (anchor.layout.size & 0xFFFFFFFFL);
        return this.mapping.transformedToOriginal(anchor.offsetAt(pack(caret.left, caret.top + height * pages), true));
    }

    /**
     * The edit commands of a delete key: with a selection, the selection is removed; without one,
     * rule gives the command for the caret (null: nothing to delete, and null is returned).
     */
    public final List deleteWhere(Function1 rule) {
        if (!LongValue.isCollapsed(this.selection)) {
            int min = LongValue.min(this.selection);
            return CollectionsKt.listOfArray(new ResultListener[]{new CommitTextCommand("", 0), new SetSelectionCommand(min, min)});
        }
        Object command = rule.invoke(this);
        return command != null ? CollectionsKt.listOfSingle(command) : null;
    }

    /** The start of the character before the caret, whole (a surrogate pair or an emoji); -1 at the start. */
    public final int precedingCharIndex() {
        BreakIterator chars = BreakIterator.getCharacterInstance();
        chars.setText(this.annotatedText.text);
        int end = LongValue.end(this.selection);
        return end <= 0 ? -1 : chars.preceding(end);
    }

    /** The end of the character after the caret, whole; -1 at the end. */
    public final int followingCharIndex() {
        String text = this.annotatedText.text;
        BreakIterator chars = BreakIterator.getCharacterInstance();
        chars.setText(text);
        int end = LongValue.end(this.selection);
        return end >= text.length() ? -1 : chars.following(end);
    }

    private int shownEnd() {
        return this.mapping.mapOffset(LongValue.end(this.selection));
    }

    private static int paragraphEnd(String text, int from) {
        int index = text.indexOf('\n', from);
        return index < 0 ? text.length() : index;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
