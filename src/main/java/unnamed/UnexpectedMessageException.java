package unnamed;

import java.io.IOException;

// The accessory sent a message the identification step does not expect.
public final class UnexpectedMessageException extends IOException {
    public UnexpectedMessageException(String message) {
        super(message);
    }
}
