package unnamed;

/**
 * The work is to be retried after its backoff.
 */
public final class WorkRetry extends WorkResult {
}
