package unnamed;

/**
 * No MFi authentication coprocessor could be found.
 */
public final class MfiDiscoveryException extends Exception {
    public MfiDiscoveryException(String message) {
        super(message);
    }
}
