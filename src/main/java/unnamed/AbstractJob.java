package unnamed;

/**
 * A coroutine scoped to one suspending call: it runs in the caller's context and, once complete,
 * resumes the caller (uCont) with its result or its failure.
 */
public abstract class AbstractJob extends AbstractCoroutineJob {
    public final CompletionCallback uCont;

    public AbstractJob(CompletionCallback uCont, CoroutineContext2 context) {
        super(context, true);
        this.uCont = uCont;
    }

    /** A child failed with cause: isCancellation decides whether this scope takes care of it. */
    @Override
    public final boolean childCancelled(Throwable cause) {
        return isCancellation(cause);
    }

    /** As any job: a child's cancellation alone is taken; any other failure cancels this scope. */
    public boolean isCancellation(Throwable cause) {
        return super.childCancelled(cause);
    }

    /** Cancels this scope with cause; false when it is already complete. */
    public final boolean isCancellationBase(Throwable cause) {
        return cancelWith(cause);
    }

    @Override
    public final void onSuccess(Object value) {
        this.uCont.resumeWith(value);
    }

    @Override
    public final void onException(Throwable cause, boolean handled) {
        this.uCont.resumeWith(new Failure(cause));
    }
}
