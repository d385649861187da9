/*
 * Animator callbacks whose behaviour depends on kind, which is fixed by the constructor used. Kind
 * 0 keeps a transition's list of running animators, and a map, in step with each animator's
 * lifetime. Kind 1 completes an insets animation when its animator ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * One class for two uses, picked by constructor. Kind 0 tracks a Transition's running
 * animators. Kind 1 finishes an insets animation on a view.
 */
public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    /**
     * Holds the ArrayMap for kind 0 and the InsetsAnimation for kind 1; owner holds the Transition
     * or the View to match, so each cast depends on kind.
     */
    public final Object target;
    public final Object owner;

    public TransitionAnimatorListener(Transition owner, ArrayMap target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }

    public TransitionAnimatorListener(InsetsAnimation target, View owner) {
        this.kind = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        // Kind 1 needs nothing at start; kind 0 records the animator until onAnimationEnd removes
        // it.
        if (this.kind != 0) {
            super.onAnimationStart(animator);
        } else {
            ((Transition) this.owner).currentAnimators.add(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                ((ArrayMap) this.target).remove(animator);
                ((Transition) this.owner).currentAnimators.remove(animator);
                break;
            }
            default: {
                InsetsAnimation animation = (InsetsAnimation) this.target;
                // The fraction is set to 1 before the end is dispatched, so end handlers see the
                // finished state.
                animation.impl.setFraction(1.0f);
                InsetsAnimationDispatcher.dispatchEnd(animation, (View) this.owner);
            }
        }
    }
}
