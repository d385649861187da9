package unnamed;

/**
 * Completes a future handed out before its work started. [cancellationFuture] completes when
 * that future is cancelled, so the work can stop.
 */
public final class FutureCompleter {
    public final PendingResult future;
    public final PendingResult cancellationFuture = new PendingResult();
    public Object tag;

    public FutureCompleter(PendingResult future) {
        this.future = future;
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancellationFuture.set(null);
            }
        }, ImmediateExecutor.INSTANCE);
    }

    public final boolean set(Object value) {
        return future.set(value);
    }

    public final boolean setException(Throwable error) {
        return future.setException(error);
    }

    public final boolean setCancelled() {
        return future.cancel(true);
    }
}
