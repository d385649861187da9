/*
 * Registers itself with the given registry under "androidx.savedstate.Restarter" when it is built.
 * When asked for state, it writes the class names in classesToRestore to a Bundle as a string list
 * under "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateClassesProvider implements StateProvider {
    /**
     * Keeps insertion order and drops duplicates, so each name is saved once, in the order it was
     * added.
     */
    public final LinkedHashSet classesToRestore;

    public SavedStateClassesProvider(TaggedHolder registry) {
        this.classesToRestore = new LinkedHashSet();
        registry.registerStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        // Built from zero pairs, so the bundle starts empty.
        Bundle bundle = ActivityUtils.bundleOf(Arrays.copyOf(new EdgeDistance[0], 0));
        List list = CollectionUtils.toList(this.classesToRestore);
        // putStringArrayList needs an ArrayList, so the list is reused if it already is one and
        // copied otherwise.
        ArrayList array = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        bundle.putStringArrayList("classes_to_restore", array);
        return bundle;
    }
}
