package unnamed;

/** Passes connection events on to listener; while activeSession is set the owner may hold some back. */
public final class ListenerRelay {
    public final AnalyticsListener listener;
    public volatile Object activeSession;

    public ListenerRelay(AnalyticsListener listener) {
        this.listener = listener;
    }
}
