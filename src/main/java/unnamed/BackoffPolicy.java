package unnamed;

/** How the delay between retries of failed work grows. */
public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
