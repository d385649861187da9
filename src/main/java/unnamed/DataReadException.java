package unnamed;

import java.io.IOException;

/** Reading media data failed. */
public final class DataReadException extends IOException {
    public DataReadException(String message) {
        super(message);
    }

    public DataReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
