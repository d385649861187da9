package unnamed;

/** Holds the USB connection a session waits on. */
public final class SessionFlag {
    public final Object connection;

    public SessionFlag(Object connection) {
        this.connection = connection;
    }
}
