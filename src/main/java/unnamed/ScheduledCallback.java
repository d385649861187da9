package unnamed;

/**
 * Runs a scheduled block when its delay is over; the kind only records who scheduled it.
 */
public final class ScheduledCallback implements Runnable {
    public final int kind;
    public final Function0 callback;

    public ScheduledCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.b();
    }
}
