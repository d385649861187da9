/*
 * Implements TransitionListener; only the start and end callbacks act, and cancel, pause and
 * resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

// Transition listener that hides `view` and shows every view in `targets`
// once the transition ends; on start it re-registers itself.
public final class ViewSwapListener implements TransitionListener {

    public final View view;
    public final ArrayList targets;

    public ViewSwapListener(View view, ArrayList targets) {
        this.view = view;
        this.targets = targets;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Removing before adding leaves exactly one registration of this listener on the
        // transition.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Unregistering first makes the swap run only once for each registration.
        transition.removeListener(this);
        view.setVisibility(View.GONE);

        // The size is read once before the loop, and each element is cast to View.
        int targetsSize = targets.size();
        for (int i = 0; i < targetsSize; i++) {
            ((View) targets.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }
}
