package unnamed;

import java.io.IOException;

/**
 * Media data that cannot be parsed.
 */
public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }

    public MalformedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
