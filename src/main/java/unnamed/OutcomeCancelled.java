package unnamed;

/**
 * The work was cancelled while its worker ran.
 */
public final class OutcomeCancelled extends WorkerOutcome {
}
