package unnamed;

/**
 * The phone went away during a USB transfer.
 */
public final class DisconnectedException extends TransferIOException {
    public DisconnectedException(String message) {
        super(message);
    }
}
