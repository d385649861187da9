/*
 * Static focus helpers. One maps View focus constants to FocusSearch codes; the other measures a
 * view's focused rectangle relative to another view in window coordinates.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewUtils {
    /**
     * Shared scratch buffers reused by every call, so calls to getRelativeBounds from several
     * threads must not overlap.
     */
    public static final int[] location = new int[2];
    public static final Rect focusedRect = new Rect();

    public static final FocusSearch getFocusDirection(int direction)
    {
        switch (direction) {
            case View.FOCUS_BACKWARD:
                return new FocusSearch(2);
            case View.FOCUS_FORWARD:
                return new FocusSearch(1);
            case View.FOCUS_LEFT:
                return new FocusSearch(3);
            case View.FOCUS_UP:
                return new FocusSearch(5);
            case View.FOCUS_RIGHT:
                return new FocusSearch(4);
            case View.FOCUS_DOWN:
                return new FocusSearch(6);
            default:
                // Any direction other than the six View focus constants returns null.
                return null;
        }
    }

    public static final TextBounds getRelativeBounds(View view, AndroidOwnerView target) {
        int[] iArr = location;
        view.getLocationInWindow(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        target.getLocationInWindow(iArr);

        int i3 = iArr[0];
        float top = i2 - iArr[1];
        Rect rect = focusedRect;
        view.getFocusedRect(rect);

        // Example: view at (100, 200), target at (40, 50), focused rect at left 5, top 10, size
        // 20x30. Left is 60 + 5 = 65 and the top offset is 150, giving bounds (65, 160, 85, 190).
        float left = (float) (i - i3) + rect.left;
        return new TextBounds(left, rect.top + top, rect.width() + left,
                              top + rect.top + rect.height());
    }
}
