package unnamed;

import java.io.IOException;

/** Reading a stream failed. */
public final class StreamReadException extends IOException {
    public StreamReadException(String message) {
        super(message);
    }

    public StreamReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
