package unnamed;

/**
 * A completion handler in a job's list. Handlers whose onCancelling() is true run as soon as the
 * job starts cancelling; the others run once it is complete. invoke gets the cause (null after a
 * normal completion). job is set when the handler is added to a job.
 */
public abstract class ContinuationBase {
    public CoroutineOwner job;
    // Set, under the job's monitor, when the handler was taken to be run: a handler runs once.
    boolean invoked;
    // Set when the handler was removed; the list skips it from then on.
    volatile boolean disposed;

    public final CoroutineOwner getJob() {
        return this.job;
    }

    public abstract boolean onCancelling();

    public abstract void invoke(Throwable cause);
}
