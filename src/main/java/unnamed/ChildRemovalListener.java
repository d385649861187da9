package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/** Removes the transition from the list kept for the scene root and unregisters this listener. */
public final class ChildRemovalListener extends NoOpListener {
    public final SceneRootListener holder;

    public final ArrayMap viewChildren;

    public ChildRemovalListener(SceneRootListener holder, ArrayMap viewChildren) {
        this.holder = holder;
        this.viewChildren = viewChildren;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The cast assumes the map holds a list for this scene root; if get returns null, the
        // remove call throws NullPointerException.
        ViewGroup viewGroup = holder.sceneRoot;
        ((ArrayList) viewChildren.get(viewGroup)).remove(transition);
        transition.removeListener(this);
    }
}
