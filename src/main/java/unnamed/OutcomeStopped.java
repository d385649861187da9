package unnamed;

/**
 * The worker was stopped by the system; reason is the stop reason passed on to the interrupt.
 */
public final class OutcomeStopped extends WorkerOutcome {
    public final int reason;

    public OutcomeStopped(int reason) {
        this.reason = reason;
    }
}
