package unnamed;

/**
 * Outcome of probing one code: ProbeFound or ProbeFailed.
 */
public abstract class ProbeOutcome {
}
