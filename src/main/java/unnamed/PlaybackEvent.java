package unnamed;

/**
 * An event of an audio output session's current track. Its handlers act only while the event is
 * still the session's currentEvent; events of a replaced track are stale.
 */
public final class PlaybackEvent {
    public final PlaybackSession session;

    public PlaybackEvent(PlaybackSession session) {
        this.session = session;
    }
}
