package unnamed;

/**
 * The iAP/USBMUX link did not answer in time, or its reader failed.
 */
public final class IapTimeoutException extends RuntimeException {
    public IapTimeoutException(String message) {
        super(message);
    }

    public IapTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
