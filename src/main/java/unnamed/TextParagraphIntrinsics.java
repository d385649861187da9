package unnamed;

import android.text.Layout;
import android.text.TextPaint;

import java.text.BreakIterator;

/**
 * The intrinsic widths of one paragraph of text drawn with a paint: maxIntrinsicWidth is the width
 * it takes on one line, and layoutIntrinsics also knows the narrowest width it can wrap to.
 */
public final class TextParagraphIntrinsics {
    public final CharSequence text;
    public final TextPaint paint;
    public final LayoutIntrinsics layoutIntrinsics;

    public TextParagraphIntrinsics(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
        this.layoutIntrinsics = new LayoutIntrinsics(text, paint);
    }

    public final float maxIntrinsicWidth() {
        return this.layoutIntrinsics.maxIntrinsicWidth();
    }

    /** The widths measured once, on first use. */
    public static final class LayoutIntrinsics {
        private final CharSequence text;
        private final TextPaint paint;
        private float minWidth = Float.NaN;
        private float maxWidth = Float.NaN;

        public LayoutIntrinsics(CharSequence text, TextPaint paint) {
            this.text = text;
            this.paint = paint;
        }

        /** The width of the text on one line. */
        public final float maxIntrinsicWidth() {
            if (Float.isNaN(this.maxWidth)) {
                this.maxWidth = Layout.getDesiredWidth(this.text, this.paint);
            }
            return this.maxWidth;
        }

        /** The width of the widest piece between two line break opportunities: the text wraps no narrower. */
        public final float minIntrinsicWidth() {
            if (Float.isNaN(this.minWidth)) {
                BreakIterator breaks = BreakIterator.getLineInstance(this.paint.getTextLocale());
                breaks.setText(this.text.toString());
                float widest = 0.0f;
                int start = breaks.first();
                for (int end = breaks.next(); end != BreakIterator.DONE; start = end, end = breaks.next()) {
                    widest = Math.max(widest, Layout.getDesiredWidth(this.text, start, end, this.paint));
                }
                this.minWidth = widest;
            }
            return this.minWidth;
        }
    }
}
