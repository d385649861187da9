package unnamed;

/** Thread state hand-over between an inline resume and the undispatched coroutine above it. */
public final class ThreadContexts {

    /**
     * Walks up delegate's completions to the nearest UndispatchedCoroutine and saves the replaced
     * thread state there; null when there is none.
     */
    public static UndispatchedCoroutine updateUndispatched(ContinuationImpl delegate, CoroutineContext2 context, Object oldValue) {
        CompletionCallback frame = delegate;
        while (frame instanceof AbstractNode) {
            frame = ((AbstractNode) frame).completion;
            if (frame instanceof UndispatchedCoroutine) {
                UndispatchedCoroutine coroutine = (UndispatchedCoroutine) frame;
                coroutine.saveThreadContext(context, oldValue);
                return coroutine;
            }
        }
        return null;
    }

    private ThreadContexts() {
    }
}
