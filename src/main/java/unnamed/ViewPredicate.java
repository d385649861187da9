package unnamed;

import android.view.ViewGroup;

/**
 * The block of a view group's descendants sequence: every view below root, depth first, walked
 * by ViewSequences. Callers pass the owner, a null continuation and kind 0; the walk needs only
 * the root.
 */
public final class ViewPredicate {
    public final ViewGroup root;

    public ViewPredicate(ViewGroup root, Object owner, Object continuation, int kind) {
        this.root = root;
    }
}
