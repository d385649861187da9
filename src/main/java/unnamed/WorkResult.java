package unnamed;

/**
 * A worker's result: success with output data, failure, or retry.
 */
public abstract class WorkResult {
}
