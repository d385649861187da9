/*
 * Builds a CaptionCue from styled text, alignment and shadow values, fills the other cue
 * parameters with fixed values, and keeps the cue together with an index.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
    public static final LayoutFactory FACTORY = new LayoutFactory(2);
    public final CaptionCue layout;
    public final int index;

    public TextLayoutHolder(SpannableStringBuilder charSequence, Layout.Alignment alignment, float shadowAlpha, int shadowColor, float shadowDx, int shadowDy, boolean underline, int lineColor, int index) {
        // When underline is false, a fixed color constant replaces lineColor, so the caller's
        // color is used only with underline.
        int opaqueLineColor = underline ? lineColor : -16777216;
        // Three float parameters get -3.4028235E38F, which equals -Float.MAX_VALUE, and two int
        // parameters get Integer.MIN_VALUE.
        layout = new CaptionCue(charSequence, alignment, null, null, shadowAlpha, 0, shadowColor, shadowDx, shadowDy, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F,
                -3.4028235E38F, underline, opaqueLineColor, Integer.MIN_VALUE, 0.0F, 0);
        this.index = index;
    }
}
