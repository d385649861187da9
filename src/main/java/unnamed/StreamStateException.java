package unnamed;

import java.io.IOException;

/** A data source was used in the wrong state. */
public final class StreamStateException extends IOException {
    public StreamStateException(String message) {
        super(message);
    }

    public StreamStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
