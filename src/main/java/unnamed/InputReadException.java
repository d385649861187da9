package unnamed;

import java.io.IOException;

/** Reading the input failed. */
public final class InputReadException extends IOException {
    public InputReadException(String message) {
        super(message);
    }

    public InputReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
