package unnamed;

/**
 * Signal that the MFi session is ready.
 */
public final class SessionReady {
    public static final SessionReady INSTANCE = new SessionReady();

    private SessionReady() {
    }

    @Override
    public String toString() {
        return "SessionReady";
    }
}
