package unnamed;

/** The USB connection is open. */
public final class ConnectionSuccess extends ConnectionResult {
    public static final ConnectionSuccess INSTANCE = new ConnectionSuccess();

    private ConnectionSuccess() {
    }

    @Override
    public final String toString() {
        return "ConnectionSuccess";
    }
}
