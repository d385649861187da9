package unnamed;

import java.io.IOException;

/** Closing a data source failed. */
public final class StreamCloseException extends IOException {
    public StreamCloseException(String message) {
        super(message);
    }

    public StreamCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
