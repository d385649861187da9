package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionsOps {
    private CollectionsOps() {
    }

    /** Adds every element of source to destination and returns destination. */
    public static Collection copyInto(Iterable source, Collection destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }
}
