package unnamed;

/** An error a device connection reports, carrying its message. */
public abstract class BaseError extends Exception {
    public BaseError(String message) {
        super(message);
    }
}
