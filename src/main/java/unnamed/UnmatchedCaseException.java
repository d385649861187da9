package unnamed;

/** Thrown when a value matches none of the cases a switch over its kind expects. */
public final class UnmatchedCaseException extends RuntimeException {
    public UnmatchedCaseException() {
        super("An operation is not implemented.");
    }
}
