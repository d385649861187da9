package unnamed;

/**
 * A composable lambda: a content block with a fixed group key. Calling it with a composer and the
 * changed flags runs the block. tracked marks blocks whose reads are tracked for recomposition.
 */
public final class ScrollConsumer implements gg1, Function2 {
    public final int key;
    public final boolean tracked;
    public gg1 block;

    public ScrollConsumer(int key, gg1 block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** Swaps in a new block; the key stays the same. */
    public final void update(gg1 block) {
        this.block = block;
    }

    /** Runs the block with the composer and the changed flags. */
    public final Object consume(Object composer, int changed) {
        return this.block.f(composer, changed);
    }

    @Override
    public final Object f(Object composer, Object changed) {
        return consume(composer, ((Number) changed).intValue());
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return f(composer, changed);
    }
}
