package unnamed;

import java.util.Collection;

/** Sizes for new collections. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    /** The capacity after growing by half, at least required; for example 10 and 11 give 15. */
    public static int expandedCapacity(int current, int required) {
        int capacity = current + (current >> 1);
        if (capacity - required < 0) {
            capacity = required;
        }
        if (capacity - (Integer.MAX_VALUE - 8) > 0) {
            capacity = required > Integer.MAX_VALUE - 8 ? Integer.MAX_VALUE : Integer.MAX_VALUE - 8;
        }
        return capacity;
    }
}
