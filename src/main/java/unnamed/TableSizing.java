package unnamed;

/** Capacity rules of the open-addressing tables: at most 7/8 full, capacities of the form 2^n - 1. */
public final class TableSizing {
    /** Control bytes of a table with no slots: only the sentinel. */
    public static final long[] EMPTY_CONTROL = {-9187201950435737345L, -1L};

    private TableSizing() {
    }

    /** Capacity needed to hold count entries without growing. */
    public static int capacityFor(int count) {
        if (count == 7) {
            return 8;
        }
        return count + (count - 1) / 7;
    }

    /** The smallest 2^n - 1 at or above capacity. */
    public static int maxCapacityFor(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    /** Entries a table of this capacity holds before it grows. */
    public static int growthLimit(int capacity) {
        if (capacity == 7) {
            return 6;
        }
        return capacity - capacity / 8;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
