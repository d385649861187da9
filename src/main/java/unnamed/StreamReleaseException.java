package unnamed;

import java.io.IOException;

/** Releasing a data source failed. */
public final class StreamReleaseException extends IOException {
    public StreamReleaseException(String message) {
        super(message);
    }

    public StreamReleaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
