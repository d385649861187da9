package unnamed;

/**
 * The player's audio session id, kept once per thread: applicationValue is the copy of the
 * application thread and playbackValue that of the playback thread (each read and written only on
 * its own thread, whose HandlerHolder is kept here). listener is told on the application thread
 * when its copy changes.
 */
public final class AudioSessionManager {
    public final Object applicationHandler;
    public final Object playbackHandler;
    public Object applicationValue;
    public Object playbackValue;
    public final UnaryFunction listener;

    public AudioSessionManager(HandlerHolder applicationHandler, HandlerHolder playbackHandler, Object initialValue, UnaryFunction listener) {
        this.applicationHandler = applicationHandler;
        this.playbackHandler = playbackHandler;
        this.applicationValue = initialValue;
        this.playbackValue = initialValue;
        this.listener = listener;
    }
}
