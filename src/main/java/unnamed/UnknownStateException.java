package unnamed;

/** Thrown where a switch over an enum meets a constant it does not handle. */
public final class UnknownStateException extends RuntimeException {
    public UnknownStateException() {
        super();
    }
}
