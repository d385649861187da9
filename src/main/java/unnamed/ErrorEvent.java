package unnamed;

/** A playback error: its type (2 means unexpected), cause and error code (1003 a timeout). */
public final class ErrorEvent extends Exception {
    public final int type;
    public final int errorCode;

    public ErrorEvent(int type, Throwable cause, int errorCode) {
        super(cause == null ? "Playback error " + errorCode : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
