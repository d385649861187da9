package unnamed;

/**
 * The USB session to the phone was opened.
 */
public final class SessionConnected extends SessionState {
    public final Session session;

    public SessionConnected(Session session) {
        this.session = session;
    }
}
