/*
 * Before the normal FrameLayout measure, rewrites the first child's layout params. Width becomes
 * the smaller of 720dp and the parent width minus 32dp, and height the smaller of 94% and the
 * height minus 32dp. Each subtracted value floors at 1px. At density 1, a 1000x600 parent gives
 * 720x564, and with no child it measures as usual.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.CarPlayHostActivity;

// Limits the first child's size to the available space minus a margin.
public final class ScaledFrameLayout extends FrameLayout {
    public final CarPlayHostActivity activity;
    public ScaledFrameLayout(CarPlayHostActivity hostActivity) { super(hostActivity); activity = hostActivity; }
    @Override public final void onMeasure(int wSpec, int hSpec) {
        View child = getChildAt(0);

        if (child != null) {

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int availableW = MeasureSpec.getSize(wSpec);
            int maxW = activity.dpToPx(720);
            int effectiveAvailableW = availableW - activity.dpToPx(32);
            int prefW = Math.min(maxW, (effectiveAvailableW < 1) ? 1 : effectiveAvailableW);

            lp.width = prefW;

            int availableH = MeasureSpec.getSize(hSpec);
            lp = child.getLayoutParams();
            int maxH = (availableH * 94) / 100;
            int effectiveAvailableH = availableH - activity.dpToPx(32);
            int prefH = Math.min(maxH, (effectiveAvailableH < 1) ? 1 : effectiveAvailableH);

            lp.height = prefH;
        }

        // Runs after the params change so the child is measured at the new size.
        super.onMeasure(wSpec, hSpec);
    }
}
