package unnamed;

import java.util.Collection;

public final class CollectionsExt {
    // Adds every element to destination; true when it changed.
    public static boolean addAll(Iterable elements, Collection destination) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
