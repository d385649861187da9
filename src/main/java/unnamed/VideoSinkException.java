package unnamed;

/** A video sink failed to render; the cause tells why. */
public final class VideoSinkException extends Exception {
    public VideoSinkException(Throwable cause) {
        super(cause);
    }
}
