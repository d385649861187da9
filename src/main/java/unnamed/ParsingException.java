package unnamed;

import java.io.IOException;

/** Media data that does not follow its format. */
public final class ParsingException extends IOException {
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
