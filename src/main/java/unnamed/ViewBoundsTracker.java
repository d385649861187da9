/*
 * Stores two ints, left and top, which captureBounds fills from a view holder's item view. The
 * clamp methods always return their input unchanged. When the input lies between 0 and the stored
 * bound they also call an AppUtilsKt check. getDirectionCode maps a few values of top to fixed
 * codes.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsTracker implements PositionClamp {
    public int left;
    public int top;

    public void captureBounds(ItemViewHolder2 viewHolder) {
        View view = viewHolder.itemView;
        left = view.getLeft();
        top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public int clampVertical(int top) {
        // The vertical check takes top as its upper bound and passes the stored left to the check.
        if (top >= 0 && top <= this.top) {
            AppUtilsKt.checkOriginalOffset(top, this.left, top);
        }
        return top;
    }

    @Override
    public int clampHorizontal(int left) {
        if (left >= 0 && left <= this.left) {
            AppUtilsKt.checkTransformedOffset(left, this.top, left);
        }
        return left;
    }

    public int getDirectionCode() {
        // Any value of top not listed here gives 0.
        switch (this.top) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public ViewBoundsTracker(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public ViewBoundsTracker() {
    }
}
