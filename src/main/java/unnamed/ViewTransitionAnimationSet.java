/*
 * Wraps one animation for a child view that is leaving its parent. It ends the parent's view
 * transition for that child once the animation has finished or has stopped being drawn. Each frame
 * sets pendingRun, and run(), first posted from the constructor, clears it and reposts itself. A
 * run that finds the flag still clear, or finds the animation finished, ends the transition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean finished;
    public boolean ended;
    public boolean pendingRun = true;

    public ViewTransitionAnimationSet(Animation animation, ViewGroup parent, View child) {
        // false lets the added animation keep its own interpolator.
        super(false);
        this.parent = parent;
        this.child = child;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTimeMillis, Transformation transformation) {
        pendingRun = true;

        if (finished) {
            return !ended;
        }

        // When the wrapped animation ends, finishTransition is called once. true is still returned
        // so drawing continues until run() ends the transition.
        if (!super.getTransformation(currentTimeMillis, transformation)) {
            finished = true;
            ViewTransitions.finishTransition(parent, this);
        }

        return true;
    }

    @Override
    public final boolean getTransformation(long currentTimeMillis, Transformation transformation, float scale) {
        pendingRun = true;

        if (finished) {
            return !ended;
        }

        if (!super.getTransformation(currentTimeMillis, transformation, scale)) {
            finished = true;
            ViewTransitions.finishTransition(parent, this);
        }

        return true;
    }

    @Override
    public final void run() {
        if (finished || !pendingRun) {
            parent.endViewTransition(child);
            ended = true;
        } else {
            pendingRun = false;
            parent.post(this);
        }
    }
}
