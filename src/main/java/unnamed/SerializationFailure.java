package unnamed;

/**
 * A value could not be turned into, or read back from, the form sent to the car host.
 */
public final class SerializationFailure extends Exception {
    public SerializationFailure(String message) {
        super(message);
    }

    public SerializationFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
