package unnamed;

/**
 * Thrown where a branch over a closed set of values meets a value outside that set.
 */
public final class NoMatchingBranchException extends RuntimeException {
    public NoMatchingBranchException() {
        super();
    }
}
