package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends one item animation of an ItemChangeAnimator, by kind: 0 a fade-out (tracked in
 * addAnimations), 1 a move, 2 the old holder of a change, 3 the new holder of a change, 4 a
 * fade-in (tracked in removeAnimations). The view is left at rest and the holder finished.
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final ItemChangeAnimator animator;
    public final ItemViewHolder2 holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;
    public final int kind;

    public AnimListener(ItemChangeAnimator animator, ItemViewHolder2 holder, ViewPropertyAnimator viewAnimator, View view) {
        this(animator, holder, viewAnimator, view, 0);
    }

    public AnimListener(ItemChangeAnimator animator, ItemViewHolder2 holder, ViewPropertyAnimator viewAnimator, View view, int kind) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.viewAnimator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.animator.dispatchFinished(this.holder);
        switch (this.kind) {
            case 0:
                this.animator.addAnimations.remove(this.holder);
                break;
            case 1:
                this.animator.moveAnimations.remove(this.holder);
                break;
            case 2:
            case 3:
                this.animator.changeAnimations.remove(this.holder);
                break;
            default:
                this.animator.removeAnimations.remove(this.holder);
                break;
        }
        this.animator.dispatchFinishedWhenDone();
    }
}
