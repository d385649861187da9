/*
 * Forces every line it covers to a fixed height by scaling the font metrics' descent and placing
 * the ascent so the total height matches.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(final CharSequence text, final int start, final int end, final int spanstartv, final int v, final Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // Skips metrics with zero or negative height, which would otherwise divide by zero.
        if (originalHeight <= 0) return;

        // Example: ascent -30 and descent 10 (height 40) with lineHeight 50 give a ratio of 1.25,
        // a descent of ceil(12.5) = 13 and an ascent of 13 - 50 = -37.
        int targetHeight = (int) Math.ceil(lineHeight);
        float ratio = (float) targetHeight / originalHeight;
        int adjustedDescent = (int) Math.ceil((double) fm.descent * ratio);

        fm.descent = adjustedDescent;
        fm.ascent = adjustedDescent - targetHeight;
    }
}
