package unnamed;

/**
 * The result of laying out a text: the input it was laid out from, its lines (the laid-out
 * paragraphs) and the size it takes, width in the high 32 bits and height in the low 32. The
 * queries by offset or line are answered by the lines.
 */
public final class PendingState {
    public final Sized input;
    public final LineTable lines;
    public final long size;

    public PendingState(Sized input, LineTable lines, long size) {
        this.input = input;
        this.lines = lines;
        this.size = size;
    }

    /** The offset the line starts at. */
    public final int lineStart(int line) {
        return this.lines.lineStart(line);
    }

    /** The direction of the paragraph that holds offset. */
    public final TextDirection getLineDirection(int offset) {
        return this.lines.paragraphDirection(offset);
    }

    /** The direction of the bidi run that holds offset. */
    public final TextDirection bidiRunDirection(int offset) {
        return this.lines.bidiRunDirection(offset);
    }

    /** The caret rectangle before offset. */
    public final TextBounds cursorBoundsAt(int offset) {
        return this.lines.cursorRect(offset);
    }

    public final float leftAt(int line) {
        return this.lines.lineLeft(line);
    }

    public final float rightAt(int line) {
        return this.lines.lineRight(line);
    }

    /** The word around offset, its start in the high 32 bits and its end in the low 32. */
    public final long wordBoundary(int offset) {
        return this.lines.wordBoundary(offset);
    }

    /** The outline of the text between start and end, as drawn for a highlight. */
    public final Decoder getPath(int start, int end) {
        return this.lines.pathForRange(start, end);
    }
}
