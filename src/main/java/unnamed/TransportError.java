package unnamed;

/**
 * The transport itself failed during the exchange.
 */
public final class TransportError extends ProbeError {
    public final TransportException exception;

    public TransportError(TransportException exception) {
        super("Transport(" + exception.getMessage() + ")");
        initCause(exception);
        this.exception = exception;
    }
}
