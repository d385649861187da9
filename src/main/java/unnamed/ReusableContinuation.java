package unnamed;

/**
 * A continuation bound to its context's dispatcher: resumeWith hands the result to the dispatcher,
 * or resumes at once when the dispatcher needs no dispatch. reusableState (at STATE_OFFSET) is the
 * slot of the cancellable continuation (ResumableTask) that reuses this one: null when there is
 * none, ProtocolUtils.REUSABLE_CLAIMED while a waiter holds it, or the cancellation postponed for it.
 */
public final class ReusableContinuation implements CompletionCallback, Runnable {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("reusableState"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Dispatcher2 dispatcher;
    public final CompletionCallback continuation;
    public volatile Object reusableState;
    // The result a dispatched resume hands over when it runs.
    private Object pendingResult;

    public ReusableContinuation(Dispatcher2 dispatcher, CompletionCallback continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext2 context = getContext();
        if (this.dispatcher.needsDispatch(context)) {
            this.pendingResult = result;
            this.dispatcher.dispatch(context, this);
        } else {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final void run() {
        Object result = this.pendingResult;
        this.pendingResult = null;
        this.continuation.resumeWith(result);
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.continuation + "]";
    }
}
