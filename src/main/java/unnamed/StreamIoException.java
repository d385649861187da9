package unnamed;

import java.io.IOException;

/** Input or output of a data source failed. */
public final class StreamIoException extends IOException {
    public StreamIoException(String message) {
        super(message);
    }

    public StreamIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
