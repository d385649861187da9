package unnamed;

import java.util.Collection;

/** Collection sizes for presizing. */
public final class CollectionSizing {
    private CollectionSizing() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
