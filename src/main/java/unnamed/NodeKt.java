package unnamed;

/** Suspending scope helpers. */
public final class NodeKt {
    private NodeKt() {
    }

    /**
     * Runs block in a new scope whose job is a child of the caller's, in the caller's thread at
     * first, and resumes uCont with block's result once block and every coroutine it launched in
     * the scope have finished (or with the first failure). Always suspends the caller: the result
     * comes through uCont, dispatched by its context.
     */
    public static Object runBlockingWithContext(Function2 block, CompletionCallback uCont) {
        AbstractJob scope = new AbstractJob(JobFactory.intercepted(uCont), uCont.getContext()) {
        };
        scope.startWithMode(StartMode.UNDISPATCHED, scope, block);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
