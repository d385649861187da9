package unnamed;

/** The result of a worker's work: SuccessResult, FailureResult or RetryState. */
public abstract class Result2 {
}
