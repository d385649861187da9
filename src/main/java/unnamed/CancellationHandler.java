package unnamed;

/**
 * Not cancellable. On cancellation it resumes the continuation normally.
 */
public final class CancellationHandler extends ContinuationBase {
    public final ProcessorRunner continuation;

    public CancellationHandler(ProcessorRunner processorRunner) {
        this.continuation = processorRunner;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // The cause is ignored and the continuation resumes with a unit value, not an exception.
        this.continuation.resume(Unit.INSTANCE);
    }
}
