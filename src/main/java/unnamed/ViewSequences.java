package unnamed;

/** Walks the descendants sequences of view groups. */
public final class ViewSequences {
    private ViewSequences() {
    }

    /** A lazy depth-first iterator over every view below the block's root, the root excluded. */
    public static ViewIterator iterate(ViewPredicate block) {
        return new ViewIterator(block.root);
    }
}
