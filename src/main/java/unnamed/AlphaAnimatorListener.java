/*
 * Drives an OverflowAnimator from a ValueAnimator, and the mode fixed at construction decides what
 * each frame does. Mode 0, and any mode other than 1 or 2, copies the animated value onto the
 * alpha of each of the target's four views that is set. Modes 1 and 2 pass the value to the
 * target's setValue instead.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OverflowAnimator target;

    public AlphaAnimatorListener(final OverflowAnimator target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int mode = this.mode;
        final OverflowAnimator target = this.target;
        switch (mode) {
            default: {
                // The animated value must be a Float, so the animator has to produce float values;
                // any other type throws ClassCastException here.
                final float floatValue = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                // Each view is checked on its own, so a target with only some views assigned still
                // fades those. With all four views null, the frame does nothing.
                if (target.firstView != null) {
                    target.firstView.setAlpha(floatValue);
                }
                if (target.secondView != null) {
                    target.secondView.setAlpha(floatValue);
                }
                if (target.thirdView != null) {
                    target.thirdView.setAlpha(floatValue);
                }
                if (target.fourthView != null) {
                    target.fourthView.setAlpha(floatValue);
                }
                return;
            }
            case 0: {
                final float floatValue2 = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                if (target.firstView != null) {
                    target.firstView.setAlpha(floatValue2);
                }
                if (target.secondView != null) {
                    target.secondView.setAlpha(floatValue2);
                }
                if (target.thirdView != null) {
                    target.thirdView.setAlpha(floatValue2);
                }
                if (target.fourthView != null) {
                    target.fourthView.setAlpha(floatValue2);
                    return;
                }
                break;
            }
            case 1: {
                // The boxed Float goes to setValue unchanged, and no view alpha is touched in this
                // mode.
                target.setValue((Float)valueAnimator.getAnimatedValue());
                break;
            }
            case 2: {
                target.setValue((Float)valueAnimator.getAnimatedValue());
            }
        }
    }
}
