/*
 * An IOException built from a message and a cause.
 */
package unnamed;

import java.io.IOException;

public final class StreamFailureException extends IOException {
    public StreamFailureException(String str, Throwable th) {
        super(str, th);
    }
}
