package unnamed;

/**
 * A continuation bound to its dispatcher: resuming it hands it to the dispatcher as a Runnable
 * (or runs it on the thread's event loop when no dispatch is needed), and run() resumes the
 * wrapped step with the stored state inside the context's thread elements. resumeMode: -1 not
 * yet resumed, 0 plain, 1 cancellable (a cancelled job turns the result into its failure).
 */
public final class DispatchedTask implements CompletionCallback, Runnable {
    public final Dispatcher2 dispatcher;
    public final ContinuationImpl continuation;
    /** The thread element count, worked out by ContextUtils when null. */
    public final Object countOrElement = null;
    public Object state;
    public int resumeMode = -1;

    public DispatchedTask(Dispatcher2 dispatcher, ContinuationImpl continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext2 context = this.continuation.getContext();
        Throwable failure = Results.exceptionOrNull(result);
        Object state = failure == null ? result : new CauseWrapper(failure, false);
        if (this.dispatcher.needsDispatch(context)) {
            this.state = state;
            this.resumeMode = 0;
            this.dispatcher.dispatch(context, this);
            return;
        }
        EventLoop loop = ThreadLoops.current();
        // A resume nested in one already running on this thread waits its turn on the loop.
        if (loop.useCount >= 4294967296L) {
            this.state = state;
            this.resumeMode = 0;
            loop.enqueue(this);
            return;
        }
        loop.incrementUseCount(true);
        try {
            Object oldValue = ContextUtils.updateContext(context, this.countOrElement);
            try {
                this.continuation.resumeWith(result);
            } finally {
                ContextUtils.restoreContext(context, oldValue);
            }
            while (loop.processNextEvent()) {
            }
        } catch (Throwable e) {
            handleFatalException(e);
        } finally {
            loop.decrementUseCount(true);
        }
    }

    @Override
    public final void run() {
        Object state = this.state;
        this.state = null;
        CoroutineContext2 context = this.continuation.getContext();
        Object oldValue = ContextUtils.updateContext(context, this.countOrElement);
        try {
            Throwable failure = state instanceof CauseWrapper ? ((CauseWrapper) state).cause : null;
            Job job = failure == null && this.resumeMode == 1 ? (Job) context.get(ContextKeys.JOB) : null;
            if (job != null && !job.isActive()) {
                this.continuation.resumeWith(Failures.createFailure(job.cancellationException()));
            } else if (failure != null) {
                this.continuation.resumeWith(Failures.createFailure(failure));
            } else {
                this.continuation.resumeWith(state);
            }
        } catch (Throwable e) {
            handleFatalException(e);
        } finally {
            ContextUtils.restoreContext(context, oldValue);
        }
    }

    /** A failure that escaped the resumed step: it goes to the context's exception handler. */
    public final void handleFatalException(Throwable exception) {
        ActivityUtils.handleException(this.continuation.getContext(),
                new IllegalStateException("Fatal exception in coroutines machinery for " + this, exception));
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.continuation + "]";
    }
}
