package unnamed;

/** The span that a ListSelection adds to the spans of its enclosing composition. */
public final class ItemFactory {
    private ItemFactory() {
    }

    /**
     * The span of the chosen group, now at group (chosen at index), under parentIndex. Like the
     * outermost span of a path, it comes from no other span.
     */
    public static Span create(ListSelection selection, Integer parentIndex, int index, int group) {
        return new Span(group, null, parentIndex);
    }
}
