/*
 * Manages a view shown in the scene root's overlay while a transition animates. A reverse start
 * adds the view to the overlay and tags the saved view with it. A forward end, a plain end, or a
 * cancel while active removes both. Pause takes the view out of the overlay. Resume puts it back
 * if it has no parent, and otherwise cancels all of the transition's running animators and sends
 * CANCEL. The listener removes itself from the transition when that transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetia.app.R;

import java.util.ArrayList;

public final class ViewOverlayListener extends AnimatorListenerAdapter implements TransitionListener {
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View savedView;
    /**
     * removeOverlayView clears this and a reverse start sets it again, so a transition cancel only
     * removes an overlay that is still present.
     */
    public boolean overlayActive = true;
    public final Transition transition;

    public ViewOverlayListener(Transition transition, ViewGroup sceneRoot, View overlayView, View savedView) {
        super();
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        if (this.overlayActive) {
            this.removeOverlayView();
        }
    }

    /**
     * Clears savedView's link to the overlay view, detaches the view from the overlay, and marks
     * the overlay inactive.
     */
    public final void removeOverlayView() {
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayActive = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (!isReverse) {
            removeOverlayView();
        }
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        sceneRoot.getOverlay().remove(this.overlayView);

    }

    @Override
    public final void onAnimationResume(Animator animator) {
        // After onAnimationPause has taken the view out of the overlay it has no parent, so
        // resuming puts it back.
        if (this.overlayView.getParent() == null) {
            ViewHelper.addViewToOverlay(this.sceneRoot, this.overlayView);
        } else {
            // Cancel all running animators of the transition, newest first, then notify listeners
            Transition transition = this.transition;
            ArrayList currentAnimators = transition.currentAnimators;
            int size = currentAnimators.size();
            // toArray fills animatorCache when it is big enough. The field is swapped to the empty
            // array during cancellation so a nested call allocates its own array instead of
            // sharing this one.
            Animator[] animators = (Animator[]) currentAnimators.toArray(transition.animatorCache);
            transition.animatorCache = Transition.EMPTY_ANIMATORS;
            for (int i = size - 1; i >= 0; i--) {
                Animator running = animators[i];
                // Each slot is nulled before its cancel, so the cached array returned to the
                // transition holds no references to cancelled animators.
                animators[i] = null;
                running.cancel();
            }
            transition.animatorCache = animators;
            transition.notifyListeners(transition, TransitionEvent.CANCEL);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // Only a reverse start restores the overlay; a forward start leaves everything as it is.
        if (isReverse) {
            this.savedView.setTag(R.id.save_overlay_view, this.overlayView);
            ViewHelper.addViewToOverlay(this.sceneRoot, this.overlayView);
            this.overlayActive = true;

        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This overload removes the overlay whatever the direction, unlike the isReverse overload
        // above.
        removeOverlayView();
    }
}
