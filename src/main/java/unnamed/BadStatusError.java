package unnamed;

/**
 * The status byte was 0 or 255, which means no coprocessor answered.
 */
public final class BadStatusError extends ProbeError {
    public final int status;

    public BadStatusError(int status) {
        super("BadStatus(status=" + status + ")");
        this.status = status;
    }
}
