package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable continuation: it is resumed once, with a value (a Failure for an exception), or
 * cancelled once, and hands the outcome to delegate. resumeMode: 1 cancellable, 2 cancellable and
 * reusable (delegate is then a ReusableContinuation); a resume in mode 4 is undispatched (the
 * delegate's own continuation runs in the resuming thread). While it waits, its context's job
 * cancels it through a CompletionSignaller; release() detaches it from that job. A cancellation
 * handler is a channel segment's slot (invokeOnCancellation).
 */
public final class ResumableTask implements CompletionCallback, SegmentVisitor {
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN", 4);

    public final CompletionCallback delegate;
    public final CoroutineContext2 context;
    public final int resumeMode;
    // Set once, under this object's monitor, when the continuation is resumed or cancelled.
    private boolean done;
    // The value it was resumed with, or a CauseWrapper when it was cancelled.
    private Object state;
    // Runs when the job cancels a resumed continuation before it runs.
    private ResumeCallback onCancellation;
    private Segment cancelSegment;
    private int cancelIndex;
    private ContinuationBase parentHandle;

    public ResumableTask(CompletionCallback delegate, int resumeMode) {
        this.delegate = delegate;
        this.context = delegate.getContext();
        this.resumeMode = resumeMode;
        ContextElement job = this.context.get(ContextKeys.JOB);
        if (job instanceof CoroutineOwner) {
            CompletionSignaller handle = new CompletionSignaller(this);
            this.parentHandle = handle;
            ((CoroutineOwner) job).invokeOnCompletion(handle);
        }
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.context;
    }

    /** Whether a reusing ReusableContinuation still holds this continuation in its slot. */
    public final boolean isReusable() {
        return this.resumeMode == 2 && this.delegate instanceof ReusableContinuation
                && ((ReusableContinuation) this.delegate).reusableState != null;
    }

    /** What the job's cancellation cancels this continuation with. */
    public final Throwable getContinuationCancellationCause(CoroutineOwner parent) {
        return parent.cancellationException();
    }

    /** Cancels the continuation; false when it was already resumed or cancelled. */
    public final boolean cancel(Throwable cause) {
        if (cause == null) {
            cause = new CancellationException("Continuation " + this + " was cancelled normally");
        }
        Segment segment;
        int index;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.state = new CauseWrapper(cause, false);
            segment = this.cancelSegment;
            index = this.cancelIndex;
        }
        if (segment != null) {
            segment.resumeSlot(index, this.context);
        }
        if (!isReusable()) {
            release();
        }
        resumeDelegate(NullChecks.createFailure(cause), this.resumeMode);
        return true;
    }

    /** Detaches the continuation from its job: the job's cancellation no longer reaches it. */
    public final void release() {
        ContinuationBase handle = this.parentHandle;
        if (handle != null) {
            handle.disposed = true;
            this.parentHandle = null;
        }
    }

    /** On cancellation, the slot index of segment is given up (its waiter is gone). */
    public final void invokeOnCancellation(Segment segment, int index) {
        boolean cancelled;
        synchronized (this) {
            if (this.cancelSegment != null) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register "
                        + segment + ", already has " + this.cancelSegment);
            }
            cancelled = this.done && this.state instanceof CauseWrapper;
            if (!this.done) {
                this.cancelSegment = segment;
                this.cancelIndex = index;
            }
        }
        if (cancelled) {
            segment.resumeSlot(index, this.context);
        }
    }

    @Override
    public final void visitSegment(Segment segment, int index) {
        invokeOnCancellation(segment, index);
    }

    /**
     * Resumes with value from a block that runs on dispatcher: when that is the delegate's own
     * dispatcher, the continuation runs here at once instead of being dispatched again.
     */
    public final void resumeUndispatched(Object dispatcher, Object value) {
        boolean sameDispatcher = this.delegate instanceof ReusableContinuation
                && ((ReusableContinuation) this.delegate).dispatcher == dispatcher;
        resumeImpl(value, sameDispatcher ? 4 : this.resumeMode, null);
    }

    @Override
    public final void resumeWith(Object result) {
        resumeImpl(result, this.resumeMode, null);
    }

    /**
     * Resumes with value in mode. On an already cancelled continuation the value is dropped and
     * onCancellation runs with the cause; a second resume is an error.
     */
    public final void resumeImpl(Object value, int mode, ResumeCallback onCancellation) {
        Throwable cancelledWith = null;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                this.state = value;
                this.onCancellation = onCancellation;
            } else if (this.state instanceof CauseWrapper) {
                cancelledWith = ((CauseWrapper) this.state).cause;
            } else {
                throw new IllegalStateException("Already resumed, but proposed with update " + value);
            }
        }
        if (cancelledWith != null) {
            if (onCancellation != null) {
                onCancellation.invoke(cancelledWith);
            }
            return;
        }
        if (!isReusable()) {
            release();
        }
        resumeDelegate(value, mode);
    }

    /**
     * Claims the continuation for value: a token for completeResume, or null when it was already
     * resumed or cancelled.
     */
    public final Symbol tryResume(Object value, ResumeCallback onCancellation) {
        synchronized (this) {
            if (this.done) {
                return null;
            }
            this.done = true;
            this.state = value;
            this.onCancellation = onCancellation;
        }
        if (!isReusable()) {
            release();
        }
        return RESUME_TOKEN;
    }

    /** Finishes a resume that tryResume claimed. */
    public final void completeResume(Object token) {
        Object value;
        synchronized (this) {
            value = this.state;
        }
        resumeDelegate(value, this.resumeMode);
    }

    // A cancellable resume of a continuation whose job is no longer active delivers the job's
    // cancellation instead, and the resume's onCancellation runs.
    private void resumeDelegate(Object result, int mode) {
        if ((mode == 1 || mode == 2) && !(result instanceof Failure)) {
            Job job = (Job) this.context.get(ContextKeys.JOB);
            if (job != null && !job.isActive()) {
                CancellationException cause = job.cancellationException();
                ResumeCallback callback = this.onCancellation;
                if (callback != null) {
                    callback.invoke(cause);
                }
                result = NullChecks.createFailure(cause);
            }
        }
        if (mode == 4 && this.delegate instanceof ReusableContinuation) {
            ((ReusableContinuation) this.delegate).continuation.resumeWith(result);
        } else {
            this.delegate.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        String stateName;
        synchronized (this) {
            stateName = !this.done ? "Active" : this.state instanceof CauseWrapper ? "Cancelled" : "Completed";
        }
        return "CancellableContinuation(" + this.delegate + "){" + stateName + "}@" + Integer.toHexString(System.identityHashCode(this));
    }
}
