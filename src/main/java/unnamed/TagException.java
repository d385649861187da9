package unnamed;

import java.io.IOException;

/** A malformed ASN.1 encoding met while parsing. */
public final class TagException extends IOException {
    public TagException(String message) {
        super(message);
    }

    public TagException(Throwable cause, String message) {
        super(message, cause);
    }
}
