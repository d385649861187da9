package unnamed;

import java.io.IOException;

/**
 * The control endpoint was probed [attempts] times; [statusLine] is the last HTTP status line
 * read (null when none), [error] the last I/O error (null when none).
 */
public final class ProbeAttempt implements Resolved {
    public final String statusLine;
    public final int attempts;
    public final IOException error;

    public ProbeAttempt(String statusLine, int attempts, IOException error) {
        this.statusLine = statusLine;
        this.attempts = attempts;
        this.error = error;
    }
}
