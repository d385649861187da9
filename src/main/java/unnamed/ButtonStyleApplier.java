/*
 * Styles a button view once its size is known. On the first layout pass it builds a rounded
 * background from the activity palette using the view height, wraps it in a ripple, and sets a
 * foreground sized from that background's corner radius.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Paints the button background and foreground once the view has been laid out.
 */
public final class ButtonStyleApplier implements View.OnLayoutChangeListener {
    public final DiPlayActivity activity;
    public final boolean primary;
    public final BaselineTextView targetView;

    public ButtonStyleApplier(DiPlayActivity diPlayActivity, boolean bl, BaselineTextView targetView) {
        this.targetView = targetView;
        this.activity = diPlayActivity;
        this.primary = bl;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        view.getClass();
        // Unregistering first makes the styling run only on the first layout change; later
        // relayouts keep the first background even if the height changes.
        view.removeOnLayoutChangeListener(this);
        DiPlayActivity activity = this.activity;
        boolean primary = this.primary;
        // Primary buttons use the accent color for both fill and border; other buttons use the
        // button fill with the outline border.
        int accent = 0;
        if (primary) {
            accent = activity.palette.accent;
        } else {
            accent = activity.palette.button;
        }
        int n1;
        if (primary) {
            n1 = activity.palette.accent;
        } else {
            n1 = activity.palette.outline;
        }
        GradientDrawable buttonBg = activity.buildButtonBackground(accent, n1, targetView.getHeight());
        targetView.setBackground(new RippleDrawable(ColorStateList.valueOf(activity.palette.ripple), buttonBg, null));
        // The corner radius is in pixels; dividing by display density converts it to
        // density-independent units before rounding, e.g. 24 px at density 2.0 gives 12.
        targetView.setForeground(
                activity.buildForeground(AmbientSettingsSource.roundToInt(buttonBg.getCornerRadius() /
                        targetView.getResources().getDisplayMetrics().density)));
    }
}
