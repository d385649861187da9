package unnamed;

import java.io.IOException;

/** A read of media data failed. */
public final class ReadException extends IOException {
    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
