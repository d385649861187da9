/*
 * IOException subtype that keeps a message and the underlying failure as its cause.
 */
package unnamed;

import java.io.IOException;

public final class TransportIOException extends IOException {
    public TransportIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
