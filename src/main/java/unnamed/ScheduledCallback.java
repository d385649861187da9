package unnamed;

/**
 * Runs a scheduled block when its delay is over; the kind only records who scheduled it.
 */
public final class ScheduledCallback implements Runnable {
    public final int kind;
    public final qf1 callback;

    public ScheduledCallback(int kind, qf1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.b();
    }
}
