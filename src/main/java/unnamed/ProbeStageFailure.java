package unnamed;

/**
 * Probing the control endpoint failed after [stage] on attempt [attempt], with [failure].
 */
public final class ProbeStageFailure implements Resolved {
    public final ProbeStage stage;
    public final int attempt;
    public final Throwable failure;

    public ProbeStageFailure(ProbeStage stage, int attempt, Throwable failure) {
        this.stage = stage;
        this.attempt = attempt;
        this.failure = failure;
    }
}
