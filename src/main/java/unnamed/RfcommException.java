package unnamed;

import java.io.IOException;

/**
 * A failed Bluetooth RFCOMM operation, with the operation, the error kind and its cause.
 */
public final class RfcommException extends IOException {
    public final RfcommOperation operation;
    public final RfcommError error;

    public RfcommException(RfcommOperation operation, RfcommError error, Throwable cause) {
        super("Bluetooth RFCOMM " + operation.name().toLowerCase() + " failed: " + error, cause);
        this.operation = operation;
        this.error = error;
    }
}
