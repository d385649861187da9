package unnamed;

/**
 * The worker ran to its end and returned result.
 */
public final class OutcomeFinished extends WorkerOutcome {
    public final WorkResult result;

    public OutcomeFinished(WorkResult result) {
        this.result = result;
    }
}
