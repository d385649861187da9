package unnamed;

/**
 * Sends one fixed analytics event, chosen by kind, through the owner's listener. Each event
 * carries its own code and payload and is stamped with getPlaybackEventTime().
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final EventDispatcher owner;

    @Override
    public final void run() {
        int i = kind;
        EventDispatcher eventDispatcher = owner;
        // Kinds 0 to 8 each map to one event code. Any other kind falls to the default case and
        // sends 1031.
        switch (i) {
            case 0:
                DispatchTarget dispatchTarget = eventDispatcher.listener;
                String tag = Bundler.tag;
                dispatchTarget.core.analytics.sendEvent(dispatchTarget.core.analytics.getPlaybackEventTime(), 1029, new EventPayload(14));
                return;
            case 1:
                DispatchTarget dispatchTarget2 = eventDispatcher.listener;
                String tag2 = Bundler.tag;
                dispatchTarget2.core.analytics.sendEvent(dispatchTarget2.core.analytics.getPlaybackEventTime(), 1011, new ExtractorFactory(10));
                return;
            case 2:
                DispatchTarget dispatchTarget3 = eventDispatcher.listener;
                String tag3 = Bundler.tag;
                dispatchTarget3.core.analytics.sendEvent(dispatchTarget3.core.analytics.getPlaybackEventTime(), 1010, new ExtractorFactory(11));
                return;
            case 3:
                DispatchTarget dispatchTarget4 = eventDispatcher.listener;
                String tag4 = Bundler.tag;
                dispatchTarget4.core.analytics.sendEvent(dispatchTarget4.core.analytics.getPlaybackEventTime(), 1032, new DispatchHelper2(29));
                return;
            case 4:
                DispatchTarget dispatchTarget5 = eventDispatcher.listener;
                String tag5 = Bundler.tag;
                dispatchTarget5.core.analytics.sendEvent(dispatchTarget5.core.analytics.getPlaybackEventTime(), 1008, new EventPayload(3));
                return;
            case 5:
                DispatchTarget dispatchTarget6 = eventDispatcher.listener;
                String tag6 = Bundler.tag;
                dispatchTarget6.core.analytics.sendEvent(dispatchTarget6.core.analytics.getPlaybackEventTime(), 1012, new ExtractorFactory(13));
                return;
            case 6:
                DispatchTarget dispatchTarget7 = eventDispatcher.listener;
                String tag7 = Bundler.tag;
                dispatchTarget7.core.analytics.sendEvent(dispatchTarget7.core.analytics.getPlaybackEventTime(), 1007, new EventPayload(19));
                return;
            case 7:
                DispatchTarget dispatchTarget8 = eventDispatcher.listener;
                String tag8 = Bundler.tag;
                dispatchTarget8.core.analytics.sendEvent(dispatchTarget8.core.analytics.getPlaybackEventTime(), 1014, new ExtractorFactory(4));
                return;
            case 8:
                DispatchTarget dispatchTarget9 = eventDispatcher.listener;
                String tag9 = Bundler.tag;
                dispatchTarget9.core.analytics.sendEvent(dispatchTarget9.core.analytics.getPlaybackEventTime(), 1009, new ExtractorFactory(0));
                return;
            default:
                DispatchTarget dispatchTarget10 = eventDispatcher.listener;
                String tag10 = Bundler.tag;
                dispatchTarget10.core.analytics.sendEvent(dispatchTarget10.core.analytics.getPlaybackEventTime(), 1031, new ExtractorFactory(8));
                return;
        }
    }

    /**
     * Choosing this overload fixes kind at 1, which sends event 1011. The other arguments are not
     * stored.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, int i, long j5, long j6) {
        this.kind = 1;
        this.owner = eventDispatcher;
    }

    /**
     * Choosing this overload fixes kind at 2, which sends event 1010.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, long j) {
        this.kind = 2;
        this.owner = eventDispatcher;
    }

    /**
     * Choosing this overload fixes kind at 4, which sends event 1008.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, String str, long j, long j2) {
        this.kind = 4;
        this.owner = eventDispatcher;
    }

    /**
     * Choosing this overload fixes kind at 8, which sends event 1009.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, Clock2 clock2, TaskSource taskSource) {
        this.kind = 8;
        this.owner = eventDispatcher;
    }

    /**
     * Takes kind directly; obj is not stored. Values outside 0 to 8 send event 1031.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, Object obj, int kind) {
        this.kind = kind;
        this.owner = eventDispatcher;
    }
}
