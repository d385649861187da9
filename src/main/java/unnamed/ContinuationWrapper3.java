/*
 * Adapter that wraps a `ResumableTask` waiting on a `SuspendMutex`. Context, resumption,
 * cancellation, completion and segment visits all go straight to the wrapped task. The two resume
 * paths, `dispatch` and `tryResume`, also clear the mutex's `OWNER` field and attach a callback
 * that captures the mutex.
 */
package unnamed;

public final class ContinuationWrapper3 implements ResumableContinuation, SegmentVisitor {

    public final SuspendMutex owner;
    public final ResumableTask delegate;

    public ContinuationWrapper3(SuspendMutex owner, ResumableTask delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object object) {
        this.delegate.resumeWith(object);
    }

    @Override
    public final void dispatch(Object value, CancellationHandler onCancellation) {
        SuspendMutex owner = this.owner;
        // The owner is cleared before the task resumes; the passed value is ignored and the task
        // always resumes with `Unit.INSTANCE`.
        SuspendMutex.OWNER.set(owner, null);
        TaskDispatcher3 unlockTask = new TaskDispatcher3(owner, 28, this);
        ResumableTask delegate = this.delegate;
        int resumeMode = delegate.resumeMode;
        // Keeps the task's own resume mode and attaches a callback built around the unlock task.
        delegate.resumeImpl(Unit.INSTANCE, resumeMode, new ResumeCallback(unlockTask, 1));
    }

    @Override
    public final Symbol tryResume(Object unit, CancellationHandler obj) {
        SuspendMutex ownerMutex = this.owner;
        ResumeCallback callback = new ResumeCallback(ownerMutex, this);
        Symbol symbol = this.delegate.tryResume((Unit) unit, callback);
        // The owner is cleared only when the task accepted the resume and returned a token; a null
        // result leaves it unchanged.
        if (symbol != null) {
            SuspendMutex.OWNER.set(ownerMutex, null);
        }
        return symbol;
    }

    @Override
    public final boolean tryCancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final void visitSegment(Segment segment, int indexInSegment) {
        this.delegate.visitSegment(segment, indexInSegment);
    }
}
