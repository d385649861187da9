package unnamed;

/** A player operation that failed or is unsupported. */
public final class PlayerException extends RuntimeException {
    public PlayerException() {
        super();
    }

    public PlayerException(String message) {
        super(message);
    }
}
