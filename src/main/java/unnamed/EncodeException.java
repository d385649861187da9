package unnamed;

/** Thrown when content cannot be encoded; code tells the kind of failure. */
public final class EncodeException extends Exception {
    public final int code;

    public EncodeException(String message, int code) {
        super(message);
        this.code = code;
    }
}
