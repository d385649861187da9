/*
 * Once a view has been laid out, sizes a list so that the view's other children and the list fit
 * within 90% of the display height. The listener removes itself first, so it runs once. It adds up
 * the measured heights and vertical margins of each child except excludedView, subtracts that
 * total and excludedView's margins, and clamps the result to a density-scaled range. Any error
 * while fitting is logged and swallowed.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

/**
 * Fits a dialog's list height to the screen once the layout is ready.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final View excludedView;
    public final ListView listView;

    public LayoutReadyListener(View view, View excludedView, ListView listView) {
        this.view = view;
        this.excludedView = excludedView;
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        View toolbar = excludedView;
        ListView listVal = listView;

        View content = view;

        // Removal comes first and its failure is ignored, so a later error cannot leave the
        // listener running on every layout pass.
        try {
            ViewTreeObserver vto = content.getViewTreeObserver();
            if (vto != null && vto.isAlive()) {
                vto.removeOnGlobalLayoutListener(this);
            }
        } catch (Exception e) {
        }

        try {
            if (!(content instanceof ViewGroup)) return;

            Context ctx = AppContext.context;
            DisplayMetrics dm = ctx == null ? null : ctx.getResources().getDisplayMetrics();
            // Without a context or usable display metrics, the list keeps its current height.
            if (dm == null || dm.heightPixels <= 0 || dm.density <= 0f) return;

            ViewGroup vg = (ViewGroup) content;

            // Sum the heights and vertical margins of all children except the excluded view.
            int remainingDynamicHeight = 0;
            for (int i = 0, size = vg.getChildCount(); i < size; i++) {
                View child = vg.getChildAt(i);
                if (child == null || child == toolbar) continue;

                remainingDynamicHeight += child.getMeasuredHeight();

                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    remainingDynamicHeight += ((ViewGroup.MarginLayoutParams) layoutParams).topMargin
                            + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                }
            }

            ViewGroup.LayoutParams toolbarLayoutParams = toolbar.getLayoutParams();
            int toolbarMargin = toolbarLayoutParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) toolbarLayoutParams).topMargin
                    + ((ViewGroup.MarginLayoutParams) toolbarLayoutParams).bottomMargin
                    : 0;

            // Takes 90% of the display height, despite the name. For example, with 1000 px,
            // density 2, other children at 300 px and margins of 20 px: free = 900 - 300 - 20 =
            // 580, clamped between 96 and 560, so the list gets 560.
            int screenHalf = (int) (dm.heightPixels * 0.9f);
            int freeHeight = screenHalf - remainingDynamicHeight - toolbarMargin;

            // Clamp the list height to 48dp..280dp.
            int maxH = (int) (280f * dm.density);
            int minH = (int) (48f * dm.density);
            int listHeight = Math.min(maxH, Math.max(minH, freeHeight));

            ViewGroup.LayoutParams listLayoutParams = listVal.getLayoutParams();
            // Layout params are set only when the height actually changes, so an unchanged height
            // does not request another layout.
            if (listLayoutParams != null && listLayoutParams.height != listHeight) {
                listLayoutParams.height = listHeight;
                listVal.setLayoutParams(listLayoutParams);
            }

            // Logs only when the list ends up below its maximum height.
            if (listHeight < maxH) {
                Logger2.error("SettingMainFragment", "[DLG-FIT] list capped: screenH="
                        + dm.heightPixels + "px others=" + remainingDynamicHeight
                        + "px -> list=" + listHeight + "px (max=" + maxH + ")");
            }
        } catch (Exception e) {
            Logger.logException(e, new StringBuilder("fitListToScreen err: "), "SettingMainFragment");
        }
    }
}
