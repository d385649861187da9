package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewTransitions {
    private ViewTransitions() {
    }

    /** Runs the animation's end-of-transition step before the parent's next draw. */
    public static void finishTransition(ViewGroup parent, Runnable endTransition) {
        ViewTreeObserver observer = parent.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver current = parent.getViewTreeObserver();
                (current.isAlive() ? current : observer).removeOnPreDrawListener(this);
                endTransition.run();
                return true;
            }
        });
    }
}
