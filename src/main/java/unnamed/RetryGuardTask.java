package unnamed;

/**
 * Disposes the held resource on any error and never allows a retry.
 */
public final class RetryGuardTask extends ContinuationBase {
    public final Disposable disposable;

    public RetryGuardTask(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onError(Throwable error) {
        this.disposable.dispose();
    }

    @Override
    public boolean canRetry() {
        return false;
    }
}
