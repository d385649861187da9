package unnamed;

/**
 * Probe outcome for a code that did not answer.
 */
public final class ProbeFailed extends ProbeOutcome {
    public final ProbeError error;

    public ProbeFailed(ProbeError error) {
        this.error = error;
    }
}
