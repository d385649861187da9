package unnamed;

/** Writes to an iAP2 link; a failure while writing is recorded on the link and closes it. */
public final class IapWriter {
    public final IapLink link;
    public boolean writing;

    public IapWriter(IapLink link) {
        this.link = link;
    }

    public static void checkTimeout(long timeoutMillis) {
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("timeoutMillis must not be negative");
        }
    }

    public final void begin() {
        synchronized (link.lock) {
            if (link.closed) {
                throw new IllegalStateException("iAP2 link is closed");
            }
            writing = true;
        }
    }

    public final void fail(Throwable failure) {
        writing = false;
        link.update(false, true, failure);
        throw new IllegalStateException("iAP2 link failed", failure);
    }

    public final void failWithError(Error error) {
        writing = false;
        link.update(false, true, error);
        throw error;
    }
}
