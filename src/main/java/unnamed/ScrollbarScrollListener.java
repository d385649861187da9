/*
 * On each scroll, works out whether vertical and horizontal scrollbars are needed and where their
 * thumbs sit, and writes the results into the shared ProgressAnimator. A direction is needed when
 * its content is larger than the viewport and the viewport is at least minimumRange. If neither is
 * needed, the animator goes to state 0. Otherwise it goes to state 1, but only from state 0 or 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends ScrollCallback {

    public final ProgressAnimator owner;

    public ScrollbarScrollListener(ProgressAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView) {
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        ProgressAnimator owner = this.owner;
        int threshold = owner.minimumRange;
        int range = owner.recyclerView.computeVerticalScrollRange();
        int scroll = owner.viewHeight;
        owner.verticalNeeded = (range - scroll > 0) && (scroll >= threshold);
        int rangeX = owner.recyclerView.computeHorizontalScrollRange();
        int viewportW = owner.viewWidth;
        owner.horizontalNeeded = (rangeX - viewportW > 0) && (viewportW >= threshold);
        if (!owner.verticalNeeded && !owner.horizontalNeeded) {
            if (owner.state != 0) {
                owner.setState(0);
            }
            return;
        }
        if (owner.verticalNeeded) {
            // The viewport's middle point in the content is scaled down to the viewport. For
            // example, viewport 400, range 1600 and offset 600 give pos 800 and a centre of
            // 400*800/1600 = 200. The thumb height is 400*400/1600 = 100, capped at the viewport
            // height.
            float pos = offsetY + scroll / 2.0f;
            int travel = (int) ((scroll * pos) / range);
            owner.verticalThumbCenter = travel;
            owner.verticalThumbHeight = Math.min(scroll, scroll * scroll / range);
        }
        if (owner.horizontalNeeded) {
            float pos = offsetX + viewportW / 2.0f;
            int travel = (int) ((viewportW * pos) / rangeX);
            owner.horizontalThumbCenter = travel;
            owner.horizontalThumbWidth = Math.min(viewportW, viewportW * viewportW / rangeX);
        }
        if (owner.state == 0 || owner.state == 1) {
            owner.setState(1);
        }
    }
}
