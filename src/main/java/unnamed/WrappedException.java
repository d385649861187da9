package unnamed;

/**
 * An unchecked wrapper that carries a failure's cause with a message of its own.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
