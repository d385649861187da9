package unnamed;

// The framework lacks the Wi-Fi P2P configuration API the group creation needs.
public final class P2pConfigUnavailableException extends RuntimeException {
    public P2pConfigUnavailableException(String message, NoSuchMethodError cause) {
        super(message, cause);
    }
}
