/*
 * Line-height span that resizes each line's font metrics to a fixed line height, splitting the
 * difference between ascent and descent by topRatio or, when topRatio is -1, by the font's own
 * ascent share. The new metrics are computed on the first chooseHeight call, stored in the fields
 * and reused for every later line. The first line and the line ending at targetLine may keep their
 * original top or bottom when alignTop or alignBottom is set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightAligner implements LineHeightSpan {

    public final float lineHeight;
    public final int targetLine;
    public final boolean alignTop;
    public final boolean alignBottom;
    public final float topRatio;
    public final int mode;
    public int ascentExtra;
    public int descentExtra;
    public int origAscent;
    public int origDescent;
    public int cachedAscent;
    public int cachedDescent;

    public LineHeightAligner(float lineHeight, int targetLine, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.targetLine = targetLine;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        // MIN_VALUE marks the metrics as not yet computed; chooseHeight fills them in on its first
        // call.
        this.cachedAscent = Integer.MIN_VALUE;
        this.origAscent = Integer.MIN_VALUE;
        this.origDescent = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        if (!(topRatio >= 0.0f && topRatio <= 1.0f) && topRatio != -1.0f) {
            Check.failRequirement("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStart, int lineHeight, Paint.FontMetricsInt fmi) {
        // Metrics with zero or negative height cannot be split by a ratio, so they are left
        // unchanged.
        if (fmi.descent - fmi.ascent <= 0) {
            return;
        }

        boolean isFirstLine = start == 0;
        boolean isTargetLine = end == this.targetLine;

        // A single line that is both first and last and keeps both edges needs no change unless
        // mode is 2.
        if (isFirstLine && isTargetLine && this.alignTop && this.alignBottom && this.mode != 2) {
            return;
        }

        if (this.cachedAscent == Integer.MIN_VALUE) {
            int spanLineHeight = (int) Math.ceil(this.lineHeight);
            int heightDiff = spanLineHeight - (fmi.descent - fmi.ascent);

            if (this.mode == 1 && heightDiff <= 0) {
                this.origAscent = fmi.ascent;
                this.origDescent = fmi.descent;
                this.cachedAscent = fmi.ascent;
                this.cachedDescent = fmi.descent;
                this.ascentExtra = 0;
                this.descentExtra = 0;
            } else {
                float calculatedTopRatio = this.topRatio;
                if (calculatedTopRatio == -1.0f) {
                    calculatedTopRatio = Math.abs((float) fmi.ascent) / (fmi.descent - fmi.ascent);
                }

                // Example: line height 21 with ascent -12 and descent 4 gives diff 5, and ratio -1
                // gives 12/16=0.75. The bottom gets ceil(0.25*5)=2, so descent is 6 and ascent is
                // 6-21=-15. With diff -4 the bottom gets ceil(-4*0.75)=-3.
                int addToBottom = (int) (heightDiff <= 0
                        ? Math.ceil(heightDiff * calculatedTopRatio)
                        : Math.ceil((1 - calculatedTopRatio) * heightDiff));

                this.origDescent = fmi.descent + addToBottom;
                this.origAscent = this.origDescent - spanLineHeight;

                if (this.mode != 0 && heightDiff < 0) {
                    if (this.mode == 2) {
                        this.cachedAscent = this.alignTop ?
                                Math.max(fmi.ascent, this.origAscent) :
                                Math.min(fmi.ascent, this.origAscent);

                        this.cachedDescent = this.alignBottom ?
                                Math.min(fmi.descent, this.origDescent) :
                                Math.max(fmi.descent, this.origDescent);

                        this.ascentExtra = 0;
                        this.descentExtra = 0;
                    }
                } else {
                    this.cachedAscent = this.alignTop ? fmi.ascent : this.origAscent;
                    this.cachedDescent = this.alignBottom ? fmi.descent : this.origDescent;

                    this.ascentExtra = fmi.ascent - this.cachedAscent;
                    this.descentExtra = this.cachedDescent - fmi.descent;
                }
            }
        }

        // Only the first line uses the top-aligned ascent, and only the line ending at targetLine
        // uses the bottom-aligned descent; every other line gets the plain resized metrics.
        fmi.ascent = isFirstLine ? this.cachedAscent : this.origAscent;
        fmi.descent = isTargetLine ? this.cachedDescent : this.origDescent;
    }

}
