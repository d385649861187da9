package unnamed;

/** Connecting to the device failed. */
public final class ConnectFailedException extends Exception {
    public ConnectFailedException(String message) {
        super(message);
    }
}
