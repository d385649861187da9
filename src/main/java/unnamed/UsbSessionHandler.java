package unnamed;

/**
 * Told what became of an iPhone's USB CarPlay set-up: onResult with the outcome of the
 * configuration request, onSession with the USB connection a failed request leaves open.
 */
public interface UsbSessionHandler {
    void onResult(ConnectionResult result);

    void onSession(java.io.Closeable connection);
}
