package unnamed;

/**
 * Runs when a map lamp's close has finished, with its result or failure: the close is no longer
 * in flight, and when recovery was asked for, the next attempt is scheduled with the backoff.
 */
public final class LampCloseCallback implements PairCallback {
    public final LampRecoveryController controller;
    public final Chunk lamp;
    public final boolean allowRetry;

    public LampCloseCallback(LampRecoveryController controller, Chunk lamp, boolean allowRetry) {
        this.controller = controller;
        this.lamp = lamp;
        this.allowRetry = allowRetry;
    }

    @Override
    public final Object f(Object result, Object error) {
        LampRecoveryController controller = this.controller;
        controller.closing = false;
        // The lamp's queued callbacks die with it.
        this.lamp.release();
        if (error != null) {
            AppLog.error("LampRecovery", "lamp close failed: " + error);
        }
        if (this.allowRetry) {
            controller.scheduleRetry(true);
        }
        return Unit.INSTANCE;
    }
}
