/*
 * Runs a coroutine body as a job that is also its own continuation. The constructor links the job
 * under the parent found in the given context, and startWithMode launches the block in one of four
 * ways. Direct results and start failures come back through resumeWith, which hands them to the
 * inherited completion state machine. onStateChanged later splits the final state into the
 * onSuccess or onException hooks that subclasses override.
 */
package unnamed;

public abstract class AbstractCoroutineJob extends CoroutineOwner implements CompletionCallback, ContentProvider2 {
    public final CoroutineContext2 context;

    public AbstractCoroutineJob(CoroutineContext2 coroutineContext, boolean z) {
        super(z);
        // Registers under the job held in the incoming context before this job is added to that
        // context, so the stored context contains this job.
        initParentJob((Job) coroutineContext.get(ContextKeys.JOB));
        this.context = coroutineContext.plus(this);
    }

    @Override
    public final String describeCancellation() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void propagateCancel(HandlerFailure failure) {
        // Failures from handlers are reported through this job's own context, which includes the
        // job itself.
        ActivityUtils.handleException(this.context, failure);
    }

    @Override
    public final void onStateChanged(Object obj) {
        if (!(obj instanceof CauseWrapper)) {
            onSuccess(obj);
            return;
        }
        CauseWrapper completedExceptionally = (CauseWrapper) obj;
        // A wrapped failure reports its cause and whether it was marked handled; the flag is read
        // with a volatile load at handledOffset, so a concurrent update is seen.
        onException(completedExceptionally.cause, UnsafeHolder.UNSAFE.getIntVolatile(completedExceptionally, CauseWrapper.handledOffset) != 0);
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext2 getContent() {
        return this.context;
    }

    public void onException(Throwable cause, boolean z) {
    }

    public void onSuccess(Object obj) {
    }

    @Override
    public final void resumeWith(Object obj) {
        // Failed results become a CauseWrapper not yet marked handled, and success values pass
        // through unchanged. When the state machine returns PENDING nothing more happens here; any
        // other returned state goes to afterResume.
        Throwable cause = Results.exceptionOrNull(obj);
        Object state = completeState(cause != null ? new CauseWrapper(cause, false) : obj);
        if (state == ActivityUtils.PENDING) {
            return;
        }
        afterResume(state);
    }

    public final void startWithMode(StartMode mode, AbstractCoroutineJob receiver, Function2 block) {
        // Ordinal 0 creates the coroutine and resumes it through resumeCancellable, 1 does
        // nothing, 2 creates the coroutine and resumes it through its interceptor, and 3 runs the
        // block at once on the calling thread; any other ordinal hits noMatch.
        int ordinal = mode.ordinal();
        Unit unit = Unit.INSTANCE;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        BranchGuard.noMatch();
                        return;
                    }
                    Object result;
                    try {
                        CoroutineContext2 coroutineContext2 = this.context;
                        // The job's context is installed only for the direct call and restored in
                        // finally, even when the block throws.
                        Object saved = ContextUtils.updateContext(coroutineContext2, null);
                        try {
                            // Blocks that are not AbstractNode instances are wrapped before they
                            // are invoked; AbstractNode blocks are checked to take two arguments
                            // and then called with the receiver and this job as the continuation.
                            if (!(block instanceof AbstractNode)) {
                                result = JobFactory.wrapAndInvoke(block, receiver, this);
                            } else {
                                Checks.checkArity(2, block);
                                result = block.invoke(receiver, this);
                            }
                        } finally {
                            ContextUtils.restoreContext(coroutineContext2, saved);
                        }
                    } catch (Throwable th) {
                        resumeWith(new Failure(th));
                        return;
                    }
                    // A suspended result means the block will resume this job later; any other
                    // value, such as a returned string, completes the job now.
                    if (result != CoroutineMarker.COROUTINE_SUSPENDED) {
                        resumeWith(result);
                        return;
                    }
                } else {
                    block.getClass();
                    JobFactory.intercepted(JobFactory.createCoroutine(receiver, this, block)).resumeWith(unit);
                }
            }
            return;
        }
        try {
            ProtocolUtils.resumeCancellable(JobFactory.intercepted(JobFactory.createCoroutine(receiver, this, block)), unit);
            return;
        } catch (Throwable th) {
            // The failure completes the job and is also rethrown to the caller.
            resumeWith(new Failure(th));
            throw th;
        }
    }
}
