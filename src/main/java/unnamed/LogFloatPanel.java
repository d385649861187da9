package unnamed;

import android.content.res.Resources;
import android.view.View;

/**
 * The floating log panel: panel is its view inside parent. Positions are kept inside the parent,
 * snapped to the nearer side with a 12 dp margin, and saved under "log_float_x"/"log_float_y".
 */
public final class LogFloatPanel {
    public final View parent;
    public final View panel;

    public LogFloatPanel(View parent, View panel) {
        this.parent = parent;
        this.panel = panel;
    }

    public static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void savePosition(int x, int y) {
        try {
            Prefs.get().putInt(x, "log_float_x");
            Prefs.get().putInt(y, "log_float_y");
        } catch (Throwable e) {
            AppLog.error("LogFloatPanel", "save position fail: " + e);
        }
    }

    // The panel's top-left for a wanted (left, top): snapped left or right, then kept inside.
    public final int[] computeSnapPosition(int left, int top, int width, int height) {
        int margin = dp(12.0f);
        int parentWidth = this.parent != null ? this.parent.getWidth() : 0;
        int parentHeight = this.parent != null ? this.parent.getHeight() : 0;
        int x = left;
        int y = top;
        if (parentWidth > 0) {
            int maxX = Math.max(0, parentWidth - width);
            x = left + width / 2 < parentWidth / 2 ? Math.min(margin, maxX) : Math.max(0, maxX - margin);
        }
        if (parentHeight > 0) {
            y = Math.max(0, Math.min(top, parentHeight - height));
        }
        return new int[]{x, y};
    }
}
