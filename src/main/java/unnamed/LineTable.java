package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.Layout;
import java.text.BreakIterator;
import java.util.ArrayList;

/**
 * The lines of a laid-out text, answered by the android Layout it was laid out in: where each line
 * starts and ends, its top, bottom, left and right, and the caret, word and highlight geometry by
 * offset. runs are the laid-out paragraphs, painted one below the other; width and height the
 * size the text takes; exceededMaxLines whether lines were cut at the line limit.
 */
public final class LineTable {
    public final Layout layout;
    public final ArrayList runs;
    public final float width;
    public final float height;
    public final int lineCount;
    public final boolean exceededMaxLines;

    public LineTable(Layout layout, ArrayList runs, int maxLines) {
        this.layout = layout;
        this.runs = runs;
        this.width = layout.getWidth();
        this.height = layout.getHeight();
        this.lineCount = layout.getLineCount();
        // Exceeded when the limit was reached and its last line does not end the text, or ended
        // in an ellipsis.
        int last = this.lineCount - 1;
        this.exceededMaxLines = this.lineCount >= maxLines && last >= 0
                && (layout.getLineEnd(last) < layout.getText().length() || layout.getEllipsisCount(last) > 0);
    }

    public final int lineStart(int line) {
        return this.layout.getLineStart(line);
    }

    /** The end of line; with visibleEnd, before the line's trailing blanks. */
    public final int lineEnd(int line, boolean visibleEnd) {
        return visibleEnd ? this.layout.getLineVisibleEnd(line) : this.layout.getLineEnd(line);
    }

    public final int lineForOffset(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    /** The line at y; above the first line it is the first, below the last the last. */
    public final int lineForVertical(float y) {
        return this.layout.getLineForVertical((int) y);
    }

    public final float lineTop(int line) {
        return this.layout.getLineTop(line);
    }

    public final float lineBottom(int line) {
        return this.layout.getLineBottom(line);
    }

    public final float lineLeft(int line) {
        return this.layout.getLineLeft(line);
    }

    public final float lineRight(int line) {
        return this.layout.getLineRight(line);
    }

    /** The direction of the paragraph that holds offset. */
    public final TextDirection paragraphDirection(int offset) {
        int line = this.layout.getLineForOffset(offset);
        return this.layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? TextDirection.Rtl : TextDirection.Ltr;
    }

    /** The direction of the bidi run that holds offset. */
    public final TextDirection bidiRunDirection(int offset) {
        return this.layout.isRtlCharAt(offset) ? TextDirection.Rtl : TextDirection.Ltr;
    }

    /** The caret before offset: a zero-width rectangle over the height of its line. */
    public final TextBounds cursorRect(int offset) {
        int line = this.layout.getLineForOffset(offset);
        float x = this.layout.getPrimaryHorizontal(offset);
        return new TextBounds(x, this.layout.getLineTop(line), x, this.layout.getLineBottom(line));
    }

    /**
     * The word around offset, its start in the high 32 bits and its end in the low 32. An offset
     * just after a word's last letter belongs to that word.
     */
    public final long wordBoundary(int offset) {
        String text = this.layout.getText().toString();
        int length = text.length();
        if (length == 0) {
            return LongValue.pack(0, 0);
        }
        offset = Math.max(0, Math.min(offset, length));
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        boolean inWord = offset < length && Character.isLetterOrDigit(text.charAt(offset));
        boolean afterWord = offset > 0 && Character.isLetterOrDigit(text.charAt(offset - 1));
        int start;
        int end;
        if (inWord) {
            start = words.isBoundary(offset) ? offset : words.preceding(offset);
            end = words.following(offset);
        } else if (afterWord) {
            start = words.preceding(offset);
            end = offset;
        } else {
            start = offset;
            end = offset;
        }
        return LongValue.pack(start, end == BreakIterator.DONE ? length : end);
    }

    /** The outline of the text between start and end, as drawn for a highlight. */
    public final Decoder pathForRange(int start, int end) {
        Path path = new Path();
        this.layout.getSelectionPath(start, end, path);
        return new RangePath(path);
    }

    /**
     * Fills out with four floats per offset of range (start high 32 bits, end low 32): the left,
     * top, right and bottom of each character's box.
     */
    public final void fillBounds(long range, float[] out) {
        int start = (int) (range >> 32);
        int end = (int) (range & 0xFFFFFFFFL);
        for (int offset = start; offset < end; offset++) {
            int line = this.layout.getLineForOffset(offset);
            float from = this.layout.getPrimaryHorizontal(offset);
            // A character's far edge is where the next one starts, or its line's edge at a line end.
            float to = offset + 1 < this.layout.getLineEnd(line)
                    ? this.layout.getPrimaryHorizontal(offset + 1)
                    : (this.layout.isRtlCharAt(offset) ? this.layout.getLineLeft(line) : this.layout.getLineRight(line));
            int index = (offset - start) * 4;
            out[index] = Math.min(from, to);
            out[index + 1] = this.layout.getLineTop(line);
            out[index + 2] = Math.max(from, to);
            out[index + 3] = this.layout.getLineBottom(line);
        }
    }

    public final float getHeight() {
        return this.height;
    }

    /**
     * Draws the text on canvas (a platform one; other canvases have nothing to draw text with):
     * in color unless it is unspecified (the layout's paint keeps its own then), with shadow,
     * decoration (bit 1 underline, bit 2 line-through) and style (fill, or a stroke outline).
     */
    public final void paint(DrawingCanvas canvas, long color, ShadowValue shadow, DrawStyle style, DecorationMask decoration) {
        if (!(canvas instanceof AndroidDrawCanvas)) {
            return;
        }
        TextPaint paint = this.layout.getPaint();
        if (color != Color2.Unspecified) {
            paint.setColor(Bits.toArgb(color));
        }
        if (shadow == ShadowValue.NONE) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadow.blurRadius, Float.intBitsToFloat((int) (shadow.offset >> 32)),
                    Float.intBitsToFloat((int) shadow.offset), Bits.toArgb(shadow.color));
        }
        paint.setUnderlineText((decoration.value & 1) != 0);
        paint.setStrikeThruText((decoration.value & 2) != 0);
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        this.layout.draw(((AndroidDrawCanvas) canvas).canvas);
    }

    /** A highlight outline in the layout's coordinates. */
    public static final class RangePath implements Decoder {
        public final Path path;

        public RangePath(Path path) {
            this.path = path;
        }
    }
}
