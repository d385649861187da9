package unnamed;

/** Shared empty int-keyed map. */
public final class EmptyCollections {
    public static final IntKeyHashMap EMPTY = new IntKeyHashMap(0);
    public static final IntKeyHashMap EMPTY_MAP = EMPTY;

    private EmptyCollections() {
    }
}
