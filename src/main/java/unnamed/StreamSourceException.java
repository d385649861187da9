package unnamed;

import java.io.IOException;

/** A data source failed. */
public final class StreamSourceException extends IOException {
    public StreamSourceException(String message) {
        super(message);
    }

    public StreamSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
