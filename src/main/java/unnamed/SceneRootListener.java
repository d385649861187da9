package unnamed;

import android.view.ViewGroup;

/** Follows the transition running on one scene root; sceneRoot keys the list of its transitions. */
public final class SceneRootListener {
    public final ViewGroup sceneRoot;

    public SceneRootListener(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }
}
