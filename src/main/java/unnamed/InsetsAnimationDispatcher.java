package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;

/** Delivers the stages of an insets animation to the callbacks of a view and its children. */
public final class InsetsAnimationDispatcher {
    private InsetsAnimationDispatcher() {
    }

    /**
     * The start of animation with bounds (a WebVttParserHolder of kind 9: the lower and the upper
     * insets), through the platform's dispatch to the view's callback and its children. Before
     * API 30 there is no one to tell.
     */
    public static void dispatchStart(View view, InsetsAnimation animation, WebVttParserHolder bounds) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        view.dispatchWindowInsetsAnimationStart(toPlatform(animation), new WindowInsetsAnimation.Bounds(
                ((InsetsValue) bounds.first).toPlatformInsets(), ((InsetsValue) bounds.second).toPlatformInsets()));
    }

    /**
     * The end of animation, through the platform's dispatch (the view's callback, then its
     * children unless that callback stops it). Before API 30 views have no insets animation
     * callbacks, so there is no one to tell.
     */
    public static void dispatchEnd(InsetsAnimation animation, View view) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        view.dispatchWindowInsetsAnimationEnd(toPlatform(animation));
    }

    // The platform's animation: the one wrapped, or a new one with the animation's values.
    private static WindowInsetsAnimation toPlatform(InsetsAnimation animation) {
        InsetsAnimationBase impl = animation.impl;
        if (impl instanceof InsetsAnimationWrapper) {
            return ((InsetsAnimationWrapper) impl).animation;
        }
        WindowInsetsAnimation platform = new WindowInsetsAnimation(impl.getTypeMask(), impl.interpolator, impl.getDurationMillis());
        platform.setFraction(impl.fraction);
        platform.setAlpha(impl.getAlpha());
        return platform;
    }
}
