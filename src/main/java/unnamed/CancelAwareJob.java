/*
 * Job that treats CancelledFlowException as a cancellation and leaves every other cause to
 * isCancellationBase.
 */
package unnamed;

public final class CancelAwareJob extends AbstractJob {
    @Override
    public final boolean isCancellation(Throwable cause) {
        if (cause instanceof CancelledFlowException) {
            return true;
        }
        return isCancellationBase(cause);
    }

    public CancelAwareJob(CompletionCallback binder, CoroutineContext2 self) {
        super(binder, self);
    }
}
