package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * A job: new (a lazy job not started yet) or active, then cancelling and/or completing (its body
 * finished and it waits for its children), then complete. While incomplete the state is an xx1;
 * the final state is the result value, or a CauseWrapper when the job failed or was cancelled.
 * Handlers (ContinuationBase) wait in the state's list. State changes happen under this job's
 * monitor; handlers run outside it. A child's failure cancels its parent; a cancelling parent
 * cancels its children, and a parent completes only after all of them.
 */
public abstract class CoroutineOwner implements Job {
    private Object state;
    public Handle parentHandle;

    public CoroutineOwner(boolean active) {
        this.state = new xx1(active);
    }

    /** The context a job runs in; a plain job is a context of its own. */
    public CoroutineContext2 getCoroutineContext() {
        return this;
    }

    public final synchronized Object getState() {
        return this.state;
    }

    @Override
    public final synchronized boolean isActive() {
        return this.state instanceof xx1 && ((xx1) this.state).active && ((xx1) this.state).rootCause == null;
    }

    public final synchronized boolean isCancelled() {
        return this.state instanceof CauseWrapper
                || this.state instanceof xx1 && ((xx1) this.state).rootCause != null;
    }

    public final synchronized boolean isCompleted() {
        return !(this.state instanceof xx1);
    }

    /** Makes this job a child of parent: cancelled with it, and waited for by its completion. */
    public final void initParentJob(Job parent) {
        if (!(parent instanceof CoroutineOwner)) {
            return;
        }
        CoroutineOwner parentJob = (CoroutineOwner) parent;
        parentJob.start();
        Handle handle = new Handle(this);
        this.parentHandle = handle;
        parentJob.invokeOnCompletion(handle);
        if (isCompleted()) {
            handle.dispose();
        }
    }

    /** Starts a new (lazy) job; false when it was already started or is complete. */
    public final boolean start() {
        synchronized (this) {
            if (!(this.state instanceof xx1) || ((xx1) this.state).active) {
                return false;
            }
            ((xx1) this.state).active = true;
        }
        onStart();
        return true;
    }

    /** Runs when a lazy job is started. */
    public void onStart() {
    }

    /**
     * Adds handler to this job, or runs it at once with the cause when the job is complete, or
     * when the handler waits for cancellation and the job is already cancelling.
     */
    public final void invokeOnCompletion(ContinuationBase handler) {
        if (!addHandler(handler)) {
            Throwable cause;
            synchronized (this) {
                cause = this.state instanceof xx1 ? ((xx1) this.state).rootCause : causeOf(this.state);
            }
            runHandler(handler, cause);
        }
    }

    /** False when handler was not added, or has to run now. */
    private boolean addHandler(ContinuationBase handler) {
        handler.job = this;
        synchronized (this) {
            if (!(this.state instanceof xx1)) {
                return false;
            }
            xx1 incomplete = (xx1) this.state;
            boolean isChild = handler instanceof Handle;
            if (!incomplete.list.append(handler, isChild ? 2 : 1)) {
                return false;
            }
            if (incomplete.rootCause != null && handler.onCancelling()) {
                // Already cancelling: the handler runs at once. A child stays listed, so that
                // completion still waits for it.
                handler.invoked = true;
                if (!isChild) {
                    handler.disposed = true;
                }
                return false;
            }
            return true;
        }
    }

    private static Throwable causeOf(Object finalState) {
        return finalState instanceof CauseWrapper ? ((CauseWrapper) finalState).cause : null;
    }

    private void runHandler(ContinuationBase handler, Throwable cause) {
        try {
            handler.invoke(cause);
        } catch (Throwable th) {
            propagateCancel(new HandlerFailure("Exception in completion handler " + handler + " for " + this, th));
        }
    }

    /** Whether cancelling completes this job (after its children): true for a job with no body. */
    public boolean completesOnCancel() {
        return false;
    }

    /** A completion handler threw. */
    public void propagateCancel(HandlerFailure failure) {
        throw failure;
    }

    /** The message of the exception a cancelled job reports. */
    public String describeCancellation() {
        return "Job was cancelled";
    }

    @Override
    public void cancel(CancellationException cause) {
        cancelJob(cause != null ? cause : new JobCancelledException(describeCancellation(), null, this));
    }

    public final void cancelJob(CancellationException cause) {
        cancelWith(cause);
    }

    /** The parent of this job is cancelling: this job is cancelled too. */
    public final void parentCancelled(CoroutineOwner parent) {
        cancelWith(parent.childCancellationCause());
    }

    // What a child of this job is cancelled with: the cause this job is cancelling or ended with.
    private synchronized CancellationException childCancellationCause() {
        Throwable cause = this.state instanceof xx1 ? ((xx1) this.state).rootCause : causeOf(this.state);
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        String stateName = !(this.state instanceof xx1) ? (cause != null ? "Cancelled" : "Completed")
                : ((xx1) this.state).completing ? "Completing" : "Cancelling";
        return new JobCancelledException("Parent job is " + stateName, cause, this);
    }

    /**
     * A child failed with cause. A cancellation of the child alone leaves this job running;
     * any other failure cancels it. True when this job takes care of the failure.
     */
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelWith(cause);
    }

    /**
     * Starts cancelling with cause (a later cause is kept beside the first). A job that never
     * started completes at once. False when the job is already complete.
     */
    public final boolean cancelWith(Throwable cause) {
        xx1 incomplete;
        boolean completeNow;
        synchronized (this) {
            if (!(this.state instanceof xx1)) {
                return false;
            }
            incomplete = (xx1) this.state;
            if (incomplete.rootCause != null) {
                incomplete.addException(cause);
                return true;
            }
            incomplete.rootCause = cause;
            completeNow = (!incomplete.active || completesOnCancel()) && !incomplete.completing;
        }
        notifyCancelling(incomplete, cause);
        if (completeNow) {
            synchronized (this) {
                // A cancel handler or another thread may have started completing it meanwhile.
                completeNow = this.state == incomplete && !incomplete.completing;
                if (completeNow) {
                    incomplete.completing = true;
                    incomplete.active = true;
                }
            }
        }
        if (completeNow) {
            Object proposed = new CauseWrapper(cause, false);
            Handle child = nextHandle(incomplete, null);
            if (child == null || !tryAwait(incomplete, child, proposed)) {
                incomplete.list.append(new ListMarker(2), 2);
                child = nextHandle(incomplete, null);
                if (child == null || !tryAwait(incomplete, child, proposed)) {
                    afterCompletion(finalState(incomplete, proposed));
                }
            }
        }
        return true;
    }

    // Runs the handlers waiting for cancellation (children included), once each.
    private void notifyCancelling(xx1 incomplete, Throwable cause) {
        ArrayList<ContinuationBase> toRun = new ArrayList<ContinuationBase>();
        synchronized (this) {
            for (ContinuationBase node : incomplete.list.snapshot()) {
                if (node.onCancelling() && !node.invoked && !node.disposed) {
                    node.invoked = true;
                    toRun.add(node);
                }
            }
        }
        HandlerFailure failure = null;
        for (ContinuationBase node : toRun) {
            try {
                runHandler(node, cause);
            } catch (HandlerFailure e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }
        // A failure (not a cancellation) of this job cancels its parent.
        if (!(cause instanceof CancellationException) && this.parentHandle != null) {
            this.parentHandle.childCancelled(cause);
        }
        if (failure != null) {
            throw failure;
        }
    }

    /** Why this job is cancelled, or for a complete job why it ended. */
    @Override
    public final synchronized CancellationException cancellationException() {
        Throwable cause;
        if (this.state instanceof xx1) {
            cause = ((xx1) this.state).rootCause;
            if (cause == null) {
                throw new IllegalStateException("Job is still new or active: " + this);
            }
        } else {
            cause = causeOf(this.state);
            if (cause == null) {
                return new JobCancelledException(getClass().getSimpleName() + " has completed normally", null, this);
            }
        }
        return cause instanceof CancellationException ? (CancellationException) cause
                : new JobCancelledException(describeCancellation(), cause, this);
    }

    /**
     * The body of this job finished with proposed (a value or a CauseWrapper). Returns
     * ActivityUtils.PENDING while children are still running (the last of them finishes the job),
     * else the final state. A job completes once only.
     */
    public final Object completeState(Object proposed) {
        xx1 incomplete;
        Throwable newCause = null;
        synchronized (this) {
            if (!(this.state instanceof xx1) || ((xx1) this.state).completing) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            incomplete = (xx1) this.state;
            incomplete.completing = true;
            incomplete.active = true;
            Throwable cause = causeOf(proposed);
            if (cause != null) {
                if (incomplete.rootCause == null) {
                    incomplete.rootCause = cause;
                    newCause = cause;
                } else {
                    incomplete.addException(cause);
                }
            }
        }
        if (newCause != null) {
            notifyCancelling(incomplete, newCause);
        }
        Handle child = nextHandle(incomplete, null);
        if (child != null && tryAwait(incomplete, child, proposed)) {
            return ActivityUtils.PENDING;
        }
        // No child may join from now on; one that joined meanwhile is waited for too.
        incomplete.list.append(new ListMarker(2), 2);
        child = nextHandle(incomplete, null);
        if (child != null && tryAwait(incomplete, child, proposed)) {
            return ActivityUtils.PENDING;
        }
        return finalState(incomplete, proposed);
    }

    private static Handle nextHandle(xx1 incomplete, Handle after) {
        return incomplete.list.childAfter(after);
    }

    /** The child after handle in its parent's list, or null. */
    public static Handle nextHandle(Handle handle) {
        CoroutineOwner parent = handle.job;
        Object parentState = parent.getState();
        return parentState instanceof xx1 ? ((xx1) parentState).list.childAfter(handle) : null;
    }

    /**
     * Waits for child, or the first later child that is not complete yet: true when one will
     * resume the completion of incomplete with proposed once it is complete.
     */
    public final boolean tryAwait(xx1 incomplete, Handle child, Object proposed) {
        Handle current = child;
        while (current != null) {
            ResumeOnFailure waiter = new ResumeOnFailure(this, incomplete, current, proposed);
            if (current.childJob.addHandler(waiter)) {
                return true;
            }
            current = nextHandle(incomplete, current);
        }
        return false;
    }

    /**
     * Ends the job: the final state is proposed, or a CauseWrapper of the cancellation cause when
     * the job was cancelling. Runs onStateChanged and every handler not run yet.
     */
    public final Object finalState(xx1 incomplete, Object proposed) {
        Object finalState;
        Throwable cause;
        ArrayList<ContinuationBase> toRun = new ArrayList<ContinuationBase>();
        synchronized (this) {
            cause = incomplete.rootCause;
            // A failure wins over the cancellations; the other failures are kept as suppressed.
            if (cause instanceof CancellationException) {
                for (Throwable other : incomplete.exceptions) {
                    if (!(other instanceof CancellationException)) {
                        cause = other;
                        break;
                    }
                }
            }
            if (cause != null) {
                for (Throwable other : incomplete.exceptions) {
                    if (other != cause && !(other instanceof CancellationException)) {
                        cause.addSuppressed(other);
                    }
                }
            }
            finalState = cause == null || cause == causeOf(proposed) ? proposed : new CauseWrapper(cause, false);
            this.state = finalState;
            incomplete.list.append(new ListMarker(3), 3);
            for (ContinuationBase node : incomplete.list.snapshot()) {
                if (!node.invoked && !node.disposed) {
                    node.invoked = true;
                    toRun.add(node);
                }
            }
        }
        // A failure nobody above takes care of goes to the job itself.
        if (cause != null && !(cause instanceof CancellationException)
                && (this.parentHandle == null || !this.parentHandle.childCancelled(cause))) {
            handleJobException(cause);
        }
        onStateChanged(finalState);
        HandlerFailure failure = null;
        for (ContinuationBase node : toRun) {
            try {
                runHandler(node, cause);
            } catch (HandlerFailure e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }
        if (this.parentHandle != null) {
            this.parentHandle.dispose();
        }
        if (failure != null) {
            throw failure;
        }
        return finalState;
    }

    /** A failure of this job that no parent took; true when it was handled. */
    public boolean handleJobException(Throwable exception) {
        return false;
    }

    /** The job reached its final state. */
    public void onStateChanged(Object finalState) {
    }

    /** The job completed (after its children) with finalState. */
    public void afterCompletion(Object finalState) {
    }

    /** The job's body resumed it for the last time; by default the same as afterCompletion. */
    public void afterResume(Object finalState) {
        afterCompletion(finalState);
    }

    @Override
    public String toString() {
        Object current = getState();
        String stateName;
        if (current instanceof xx1) {
            xx1 incomplete = (xx1) current;
            stateName = incomplete.rootCause != null ? "Cancelling" : incomplete.completing ? "Completing"
                    : incomplete.active ? "Active" : "New";
        } else {
            stateName = current instanceof CauseWrapper ? "Cancelled" : "Completed";
        }
        return getClass().getSimpleName() + "{" + stateName + "}@" + Integer.toHexString(System.identityHashCode(this));
    }
}
