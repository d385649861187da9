package unnamed;

import android.graphics.Rect;
import android.widget.TextView;

/**
 * Shared helper object by mode (load-error policy of a media source, shared key and defaults
 * holders), the text helpers of the hint-centering edit text, and, built with the floating-ball
 * manager, the callback that keeps the ball's position after a drag.
 */
public class LockCache {
    public final int mode;
    public final boolean enabled;
    public final FloatWindowManager owner;

    public LockCache(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.owner = null;
    }

    public LockCache(FloatWindowManager owner) {
        this.mode = 0;
        this.enabled = true;
        this.owner = owner;
    }

    /** Whether text is already measured for layout; plain text is not. */
    public boolean isPrecomputedText(CharSequence text) {
        return false;
    }

    /** Stores where the floating ball was dropped, as the position restored next time. */
    public final void onDragEnd(int x, int y) {
        Prefs.getInstance().putInt(x, "float_x");
        Prefs.getInstance().putInt(y, "float_y");
        Prefs.getInstance().putInt(0, "float_pos");
    }

    /**
     * The vertical middle of the glyphs of text drawn on baseline, from the top of view: the
     * baseline moved by the centre of the text's bounds (filled into bounds).
     */
    public static float centerOffset(TextView view, CharSequence text, Rect bounds, int baseline) {
        String shown = text.toString();
        view.getPaint().getTextBounds(shown, 0, shown.length(), bounds);
        return baseline + (bounds.top + bounds.bottom) / 2.0f;
    }
}
