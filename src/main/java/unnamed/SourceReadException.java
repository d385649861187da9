package unnamed;

import java.io.IOException;

/** Reading from a media source failed. */
public final class SourceReadException extends IOException {
    public SourceReadException(String message) {
        super(message);
    }

    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
