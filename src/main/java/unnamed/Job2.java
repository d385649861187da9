package unnamed;

/**
 * Guard of a USB connection: each read checks that it has not been closed.
 */
public final class Job2 {
    public volatile boolean closed;

    public final void close() {
        this.closed = true;
    }

    public final void ensureOpen() {
        if (this.closed) {
            throw new IllegalStateException("USB connection is closed");
        }
    }
}
