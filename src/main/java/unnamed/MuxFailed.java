package unnamed;

/** Opening the mux failed; error tells why. */
public final class MuxFailed extends MuxResult {
    public final UsbPermissionException error;

    public MuxFailed(UsbPermissionException error) {
        this.error = error;
    }
}
