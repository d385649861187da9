package unnamed;

/**
 * The worker's run was interrupted; retry says whether the work is to be rescheduled.
 */
public final class OutcomeInterrupted extends WorkerOutcome {
    public final boolean retry;

    public OutcomeInterrupted(boolean retry) {
        this.retry = retry;
    }
}
