package unnamed;

// A Wi-Fi Direct framework call that reported failure.
public final class P2pCallFailedException extends Exception {
    public P2pCallFailedException(String message) {
        super(message);
    }
}
