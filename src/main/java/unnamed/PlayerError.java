package unnamed;

/** A playback failure, with the media period it happened in (null when it belongs to none). */
public final class PlayerError extends Exception {
    public final ExtraComponent mediaPeriodId;

    public PlayerError(String message, Throwable cause, ExtraComponent mediaPeriodId) {
        super(message, cause);
        this.mediaPeriodId = mediaPeriodId;
    }
}
