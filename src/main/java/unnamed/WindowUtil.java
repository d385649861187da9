package unnamed;

import android.graphics.Paint;
import android.view.Window;

/** Window flag helpers and the text cursor boundaries of a paint. */
public final class WindowUtil {
    public static void clearTranslucentFlags(Window window) {
        // FLAG_TRANSLUCENT_STATUS | FLAG_TRANSLUCENT_NAVIGATION
        window.clearFlags(67108864 | 134217728);
    }

    public static void enableDrawsSystemBarBackgrounds(Window window) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
    }

    /** The next cursor position after offset, as the paint's shaping allows. */
    public static int nextBoundary(Paint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER);
    }

    public static int previousBoundary(Paint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE);
    }
}
