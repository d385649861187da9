package unnamed;

/**
 * Disposes the held resource once the job is complete (not when it starts cancelling).
 */
public final class RetryGuardTask extends ContinuationBase {
    public final Disposable disposable;

    public RetryGuardTask(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void invoke(Throwable error) {
        this.disposable.dispose();
    }

    @Override
    public boolean onCancelling() {
        return false;
    }
}
