package unnamed;

/**
 * A coroutine dispatcher: the context element (under the interceptor key) that decides on which
 * thread a coroutine's blocks run.
 */
public abstract class Dispatcher2 implements ContextElement {
    /** The key dispatchers are stored under in a context. */
    public static final ConfigOwner COMPANION = ContextKeys.INTERCEPTOR;

    /** Runs block on this dispatcher's threads; context is the one block belongs to. */
    public abstract void dispatch(CoroutineContext2 context, Runnable block);

    /** Whether block must be dispatched, rather than run on the calling thread; by default always. */
    public boolean needsDispatch(CoroutineContext2 context) {
        return true;
    }

    /** Runs block as a yield from a running block; by default like dispatch. */
    public void dispatchYield(CoroutineContext2 context, Runnable block) {
        dispatch(context, block);
    }

    /** A view of this dispatcher that runs at most parallelism blocks at once, on its threads. */
    public Dispatcher2 limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        return new SerialExecutor(this, parallelism);
    }

    @Override
    public ConfigOwner getKey() {
        return COMPANION;
    }
}
