package unnamed;

/** Hash map capacities. */
public final class MapSizing {
    private MapSizing() {
    }

    /** The capacity that holds size entries without a rehash at the default load factor 0.75. */
    public static int capacityFor(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 1 << 30) {
            return (int) (size / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
