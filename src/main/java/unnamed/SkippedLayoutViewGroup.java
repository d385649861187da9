/*
 * Hosts views outside normal layout: it reports no children, measures to zero size, ignores layout
 * requests and stops invalidation from travelling upward, while still letting a child be drawn on
 * request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class SkippedLayoutViewGroup extends ViewGroup {
    public SkippedLayoutViewGroup(Context context) {
        super(context);
    }

    public final void drawChildOnto(DrawingCanvas target, View child, long drawingTime) {
        Canvas canvas = CanvasHolder.emptyCanvas;
        // Draws the child on the platform canvas held inside the target, which must be an
        // AndroidDrawCanvas.
        super.drawChild(((AndroidDrawCanvas) target).canvas, child, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the invalidation walk at this group.
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
