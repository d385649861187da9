package unnamed;

import java.io.IOException;

/** A read from a link failed. */
public final class LinkReadException extends IOException {
    public LinkReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public LinkReadException(String message) {
        super(message);
    }
}
