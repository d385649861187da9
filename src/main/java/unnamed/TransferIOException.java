package unnamed;

import java.io.IOException;

/**
 * A USB transfer with the phone failed.
 */
public class TransferIOException extends IOException {
    public TransferIOException(String message) {
        super(message);
    }

    public TransferIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
