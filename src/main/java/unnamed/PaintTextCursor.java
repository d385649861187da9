/*
 * Adapts a CharSequence and a TextPaint to the next and previous position lookups of
 * ProtocolUtils. Both directions delegate to WindowUtil and pass the full text length as the
 * limit.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintTextCursor extends ProtocolUtils {
    public final CharSequence text;
    public final TextPaint paint;

    public PaintTextCursor(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override // unnamed.ProtocolUtils
    public final int findNext(int i) {
        CharSequence charSequence = this.text;
        return WindowUtil.nextBoundary(this.paint, charSequence, charSequence.length(), i);
    }

    @Override // unnamed.ProtocolUtils
    public final int findPrevious(int i) {
        CharSequence charSequence = this.text;
        return WindowUtil.previousBoundary(this.paint, charSequence, charSequence.length(), i);
    }
}
