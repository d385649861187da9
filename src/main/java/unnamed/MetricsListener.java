package unnamed;

/**
 * Follows which formats the player plays. A load announces a format for its track type as pending
 * (the format, its selection reason and the id of its playback session); the next batch of player
 * events makes the pending formats current.
 */
public final class MetricsListener implements PlaybackListener {
    public final PlaybackSessionTracker sessionTracker = new PlaybackSessionTracker();
    public MediaSink pendingVideo;
    public MediaSink pendingAudio;
    public MediaSink pendingText;
    public MediaSink currentVideo;
    public MediaSink currentAudio;
    public MediaSink currentText;

    public final void handleEvents(PlayerHandle player, FormatHolder events) {
        // A batch without events changes nothing.
        if (events.flags == null || events.flags.size() == 0) {
            return;
        }
        if (this.pendingVideo != null) {
            this.currentVideo = report("video", this.pendingVideo);
            this.pendingVideo = null;
        }
        if (this.pendingAudio != null) {
            this.currentAudio = report("audio", this.pendingAudio);
            this.pendingAudio = null;
        }
        if (this.pendingText != null) {
            this.currentText = report("text", this.pendingText);
            this.pendingText = null;
        }
    }

    private static MediaSink report(String type, MediaSink info) {
        AppLog.debug("MetricsListener", type + " format " + info.primary + " reason=" + info.index + " session=" + info.secondary);
        return info;
    }
}
