package unnamed;

/** Opening the USB connection failed; error tells why. */
public final class ConnectionFailure extends ConnectionResult {
    public final UsbPermissionException error;

    public ConnectionFailure(UsbPermissionException error) {
        this.error = error;
    }
}
