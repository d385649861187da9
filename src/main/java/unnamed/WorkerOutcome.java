package unnamed;

/**
 * How a worker's run ended: finished with a result, cancelled, stopped for a reason, or
 * interrupted.
 */
public abstract class WorkerOutcome {
}
