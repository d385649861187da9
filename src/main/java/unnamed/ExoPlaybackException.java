package unnamed;

/** A playback error of the player itself; type 0 source, 1 renderer, 2 unexpected, 3 remote. */
public final class ExoPlaybackException extends PlaybackException {
    public final int type;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(describe(type), cause, errorCode);
        this.type = type;
    }

    private static String describe(int type) {
        switch (type) {
            case 0:
                return "Source error";
            case 1:
                return "Renderer error";
            case 3:
                return "Remote error";
            default:
                return "Unexpected runtime error";
        }
    }
}
