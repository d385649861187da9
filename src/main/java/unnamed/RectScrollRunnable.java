/*
 * Runnable that, when run, writes the on-screen bounds of a view into a shared Rect. This lets the
 * result be filled in later, after posting.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class RectScrollRunnable implements Runnable {
    public final BaseFragment destEventFragment;
    public final BaseFragment destDatePicker;
    public final boolean finalDestFragmentTransition;
    public final View finalOtherView;
    public final Rect rect;

    public RectScrollRunnable(BaseFragment destEventFragment, BaseFragment destDatePicker, boolean finalDestFragmentTransition, ArrayBackedMap map, View finalOtherView, TransitionImpl transitionImpl, Rect rect) {
        this.destEventFragment = destEventFragment;
        this.destDatePicker = destDatePicker;
        this.finalDestFragmentTransition = finalDestFragmentTransition;
        this.finalOtherView = finalOtherView;
        this.rect = rect;
    }

    @Override
    public final void run() {
        // If there is no view, the rect is left exactly as it was.
        View otherView = this.finalOtherView;
        if (otherView != null) {
            // The bounds are written into the same Rect object the caller passed in, so anyone
            // holding that rect sees the update.
            TransitionImpl.getBoundsOnScreen(otherView, this.rect);
        }
    }
}
