/*
 * Captures a platform back-gesture event as an immutable snapshot of touch position, progress and
 * swipe edge. The values are read once through the BackEventHelper singleton, so later code never
 * touches the BackEvent itself.
 */
package unnamed;

import android.window.BackEvent;

public final class BackGestureEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;

    public BackGestureEvent(BackEvent backEvent) {
        BackEventHelper helper = BackEventHelper.INSTANCE;
        float x = helper.getTouchX(backEvent);
        float y = helper.getTouchY(backEvent);
        float progress = helper.getProgress(backEvent);
        int edge = helper.getSwipeEdge(backEvent);
        this.touchX = x;
        this.touchY = y;
        this.progress = progress;
        this.swipeEdge = edge;
    }

    @Override
    public final String toString() {
        // The text uses the BackEventCompat name rather than this class's own name.
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return Logger.closeWithInt(sb, this.swipeEdge, '}');
    }
}
