package unnamed;

import android.view.animation.Animation;

/**
 * Passes every animation callback on to the wrapped listener; subclasses add to them.
 */
public abstract class ForwardingAnimationListener implements Animation.AnimationListener {
    public final Animation.AnimationListener listener;

    public ForwardingAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        this.listener.onAnimationRepeat(animation);
    }
}
