package unnamed;

import android.util.SparseArray;
import android.view.View;

/** The view whose semantics nodes are translated, with its node tree by id. */
public final class TranslationHost {
    public final View view;
    public final SparseArray nodes = new SparseArray();

    public TranslationHost(View view) {
        this.view = view;
    }

    public final TranslationHost getNodeTree() {
        return this;
    }

    /** The NodeHolder for the id, or null. */
    public final Object findNode(int id) {
        return nodes.get(id);
    }
}
