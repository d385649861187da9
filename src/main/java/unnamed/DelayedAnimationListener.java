/*
 * Forwards animation callbacks to a wrapped listener. When an animation ends, it first forwards
 * the end, then posts a kind-13 DispatchRunnable3 built from this listener to the container,
 * deferring that work to a later turn of the view's message queue.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

public final class DelayedAnimationListener extends ForwardingAnimationListener {
   public final FragmentState owner;
   public final ViewGroup container;
   public final BaseFragment transition;

   public DelayedAnimationListener(FragmentState owner, Animation.AnimationListener listener, ViewGroup container, BaseFragment transition) {
      super(listener);
      this.owner = owner;
      this.container = container;
      this.transition = transition;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      super.onAnimationEnd(animation);
      DispatchRunnable3 runnable = new DispatchRunnable3(this, 13);
      this.container.post(runnable);
   }
}
