package unnamed;

/**
 * A player message could not be delivered to its target.
 */
public final class MessageDeliveryException extends RuntimeException {
    public MessageDeliveryException(String message, Throwable cause) {
        super(message, cause);
    }
}
