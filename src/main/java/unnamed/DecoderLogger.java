package unnamed;

/**
 * Logs of one video stream's decoder (kind 0) into the session manager's log, tagged with the
 * stream's id; also tells the hotspot link's stage changes.
 */
public final class DecoderLogger {
    public final SessionManager manager;
    public final int streamId;
    public final int kind;

    public DecoderLogger(SessionManager manager, int streamId, int kind) {
        this.manager = manager;
        this.streamId = streamId;
        this.kind = kind;
    }

    public final void log(String message) {
        manager.logger.invoke("Video " + streamId + ": " + message);
    }

    public final void onStage(HotspotBase stage) {
        log("hotspot stage " + stage);
    }
}
