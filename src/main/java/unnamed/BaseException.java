package unnamed;

import java.io.IOException;

/** A failure while reading media, with a reason code (0 when none was given). */
public class BaseException extends IOException {
    public final int reason;

    public BaseException(String message) {
        super(message);
        this.reason = 0;
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
        this.reason = 0;
    }

    public BaseException(String message, Exception cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    public BaseException(Exception cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
