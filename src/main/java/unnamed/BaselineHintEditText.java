/*
 * Vertically centres an EditText's visible content, whether its text or, when the text is empty,
 * its hint, by shifting the canvas before the normal draw. onDraw picks the shown content and
 * finds its baseline. For a hint it builds a single-line StaticLayout and caches the result in the
 * last* fields. It then asks LockCache.centerOffset for an offset and translates by the gap
 * between the padded centre and that offset. The hint layout is rebuilt only when the hint text,
 * view height or paint text size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.EditText;

import com.evvelin.xcertplay.DiPlayActivity;

public final class BaselineHintEditText extends EditText {
    /**
     * Scratch rectangle handed to centerOffset on each draw, so no Rect is allocated per frame.
     */
    public final Rect textBounds = new Rect();
    public int baselineOffset;
    public String lastText;
    /**
     * The -1 sentinels in lastHeight and lastTextSize never match a real measurement, so the first
     * hint draw always builds the layout.
     */
    public int lastHeight = -1;
    public float lastTextSize = -1.0f;

    public BaselineHintEditText(DiPlayActivity diPlayActivity) {
        super(diPlayActivity);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        CharSequence text = getText();
        CharSequence shown;
        if (text != null && text.length() != 0) {
            shown = getText();
            shown.getClass();
        } else {
            shown = getHint();
            if (shown == null) {
                shown = "";
            }
        }
        CharSequence current = getText();
        int baseline;
        // With real text, or with an empty hint, the framework's own baseline is used and the
        // cache is skipped.
        if (current != null && current.length() != 0 || shown.length() <= 0) {
            baseline = getBaseline();
        } else {
            if (!ObjectUtils.areEqual(shown.toString(), this.lastText) || getHeight() != this.lastHeight || getPaint().getTextSize() != this.lastTextSize) {
                int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                // Width is at least 1 and at least the hint's full desired width. For example, a
                // content width of 0 becomes 1, and a hint measuring 80.3 px then gives 81, so a
                // one-line layout can always be built.
                int layoutWidth = Math.max(width < 1 ? 1 : width, (int) Math.ceil(Layout.getDesiredWidth(shown, getPaint())));
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(shown, 0, shown.length(), getPaint(), layoutWidth)
                        .setMaxLines(1).setIncludePad(getIncludeFontPadding());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    LayoutCompat.setFallbackLineSpacing(builder, isFallbackLineSpacing());
                }
                Layout layout = builder.build();
                layout.getClass();
                int extendedPaddingTop = getExtendedPaddingTop();
                int freeSpace = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom() - layout.getHeight();
                // Spare height is split evenly above and below, and a negative value is clamped to
                // 0. For example, height 100, paddings 10 and 10, and layout height 30 give 50
                // free, so top = 25 + 10 = 35.
                int top = (freeSpace < 0 ? 0 : freeSpace) / 2 + extendedPaddingTop;
                this.baselineOffset = layout.getLineBaseline(0) + top;
                this.lastText = shown.toString();
                this.lastHeight = getHeight();
                this.lastTextSize = getPaint().getTextSize();
            }
            baseline = this.baselineOffset;
        }
        float f;
        // A negative getBaseline() means there is no baseline yet, so the content is drawn
        // unshifted.
        if (getBaseline() >= 0) {
            float paddingTop = getPaddingTop();
            float center = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f + paddingTop;
            f = center - LockCache.centerOffset(this, shown, this.textBounds, baseline);
        } else {
            f = 0.0f;
        }
        // Saving and restoring the canvas keeps the translation from leaking into later drawing on
        // the same canvas.
        int save = canvas.save();
        canvas.translate(0.0f, f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
