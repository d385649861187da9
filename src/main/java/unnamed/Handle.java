package unnamed;

/**
 * A child job's entry in its parent's handler list. It runs when the parent starts cancelling and
 * cancels the child; the parent's completion waits for each child it lists.
 */
public final class Handle extends ContinuationBase {
    public final CoroutineOwner childJob;

    public Handle(CoroutineOwner childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean onCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        this.childJob.parentCancelled(this.job);
    }

    /** Takes the child off its parent's list once the child is complete. */
    public final void dispose() {
        this.disposed = true;
    }

    /** Tells the parent that the child failed with cause; true when the parent takes care of it. */
    public final boolean childCancelled(Throwable cause) {
        return this.job.childCancelled(cause);
    }
}
