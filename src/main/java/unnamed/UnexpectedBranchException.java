package unnamed;

/** A value reached a branch that should not exist. */
public final class UnexpectedBranchException extends RuntimeException {
    public UnexpectedBranchException() {
        super("Unexpected value");
    }
}
