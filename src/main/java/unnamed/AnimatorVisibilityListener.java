/*
 * Applies a final visibility to a view when an animation or transition finishes, listening as both
 * Animator and Transition listener. While it is active, a flag is set on the view's parent through
 * PermissionUtils.setViewGroupFlag. The constructor turns the flag on and the end callbacks turn
 * it off. Transition pause shows the final visibility, and resume turns the flag back on and shows
 * the view again. A cancel stops the final visibility from being applied, but the flag is still
 * cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorVisibilityListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Once onAnimationCancel sets this, the end and pause callbacks no longer set the target
     * visibility, although they still clear the parent flag.
     */
    public boolean cancelled = false;
    public final boolean manageParent;
    public final ViewGroup parent;
    /**
     * The flag last sent to the parent, so applyVisibility calls setViewGroupFlag only when the
     * value changes.
     */
    public boolean suppressed;
    public final View view;
    public final int visibility;

    public AnimatorVisibilityListener(View view, int i) {
        this.view = view;
        this.visibility = i;
        // The parent is read only once, here. If the view has no parent at this point,
        // applyVisibility does nothing for the whole life of the listener.
        this.parent = (ViewGroup) view.getParent();
        this.manageParent = true;
        applyVisibility(true);
    }

    public final void applyVisibility(boolean z) {
        if (this.manageParent && this.suppressed != z) {
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                this.suppressed = z;
                PermissionUtils.setViewGroupFlag(viewGroup, z);
            } else {
                return;
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // On an end without a cancel, the view takes the target visibility and the parent redraws.
        // The flag is cleared either way.
        if (!this.cancelled) {
            VisibilityUtils.setViewVisibility(this.view, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        applyVisibility(false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    /**
     * Detaching here stops the listener from receiving later transition events.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
        // Pausing clears the flag and shows the final visibility. Resume below undoes this by
        // setting the flag again and making the view visible (0 is View.VISIBLE).
        applyVisibility(false);
        if (!this.cancelled) {
            VisibilityUtils.setViewVisibility(this.view, this.visibility);
        }
    }

    @Override
    public final void onTransitionResume() {
        applyVisibility(true);
        if (!this.cancelled) {
            VisibilityUtils.setViewVisibility(this.view, 0);
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        // z is the platform's isReverse argument. Only a forward end applies the result, and a
        // reversed end leaves both the view and the flag as they are.
        if (!z) {
            if (!this.cancelled) {
                VisibilityUtils.setViewVisibility(this.view, this.visibility);
                ViewGroup viewGroup = this.parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            applyVisibility(false);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        // Only a reversed start acts: it makes the view visible (0) and redraws the parent. A
        // forward start changes nothing.
        if (z) {
            VisibilityUtils.setViewVisibility(this.view, 0);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}
