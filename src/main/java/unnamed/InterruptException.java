package unnamed;

import java.io.IOException;

/** A read was interrupted. */
public final class InterruptException extends IOException {
    public InterruptException(String message) {
        super(message);
    }

    public InterruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
