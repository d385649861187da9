package unnamed;

/**
 * An open USB session whose authentication goes through [coprocessor].
 */
public final class MfiSession {
    public final MfiCoprocessor coprocessor;
    public final Session session;

    public MfiSession(MfiCoprocessor coprocessor, Session session) {
        this.coprocessor = coprocessor;
        this.session = session;
    }
}
