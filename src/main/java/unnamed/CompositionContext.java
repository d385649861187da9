package unnamed;

/**
 * The parent of a composition: what it hands down to the compositions made under it, here the
 * coroutine context their effects and their owner view run in.
 */
public final class CompositionContext {
    public final CoroutineContext2 coroutineContext;

    public CompositionContext(CoroutineContext2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    public final CoroutineContext2 getCoroutineContext() {
        return this.coroutineContext;
    }
}
