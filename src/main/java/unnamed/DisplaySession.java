package unnamed;

import java.io.Closeable;

/**
 * A display session whose underlying session is closed when the display goes away.
 */
public final class DisplaySession {
    public final Closeable session;

    public DisplaySession(Closeable session) {
        this.session = session;
    }
}
