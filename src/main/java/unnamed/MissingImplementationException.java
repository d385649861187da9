package unnamed;

/** Thrown where an operation has no implementation; kind tells which. */
public final class MissingImplementationException extends RuntimeException {
    public final int kind;

    public MissingImplementationException(int kind) {
        super("An operation is not implemented.");
        this.kind = kind;
    }
}
