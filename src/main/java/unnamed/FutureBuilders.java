package unnamed;

/** Builds futures completed by a coroutine. */
public final class FutureBuilders {
    private FutureBuilders() {
    }

    /**
     * Launches block in context and gives a future of its result; the future fails with the
     * block's exception, and cancelling the future cancels the context's job.
     */
    public static ListenableTask launchFuture(CoroutineContext2 context, TwoArgFunction block) {
        PendingResult future = new PendingResult();
        FutureCompleter completer = new FutureCompleter(future);
        completer.tag = new DispatchTask2(context, StartMode.DEFAULT, block, 0).launchCoroutine(completer);
        return new ListenableTask(future);
    }
}
