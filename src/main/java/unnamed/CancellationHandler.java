package unnamed;

/**
 * Runs once the job is complete, not when it starts cancelling: it resumes the continuation
 * normally.
 */
public final class CancellationHandler extends ContinuationBase {
    public final ResumableTask continuation;

    public CancellationHandler(ResumableTask processorRunner) {
        this.continuation = processorRunner;
    }

    @Override
    public final boolean onCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The cause is ignored and the continuation resumes with a unit value, not an exception.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
