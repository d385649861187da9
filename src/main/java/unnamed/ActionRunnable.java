/*
 * Posts one playback analytics event to the player reached through an EventDispatcher's listener.
 * Each instance stores a kind code and the dispatcher. run switches on kind, reads the analytics
 * object through owner.listener.player, stamps the event with getPlaybackEventTime and sends a
 * fixed event code with a fixed payload object. The constructors only set kind, so the event is
 * chosen when the runnable is built rather than when it runs.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the event in run: each of 0 to 8 has its own code, and any other value, negative
     * ones included, falls to the default case, which sends 1031.
     */
    public final int kind;
    public final EventDispatcher owner;

    /**
     * owner.listener is read when run executes, so whichever listener is current then receives the
     * event; for example kind 4 sends 1008 with an EventPayload built from 3, and kind 2 sends
     * 1010 with an ExtractorFactory built from 11.
     */
    @Override
    public final void run() {
        int i = kind;
        EventDispatcher eventDispatcher = owner;
        switch (i) {
            case 0:
                PlayerComponentListener dispatchTarget = eventDispatcher.listener;
                String tag = Bundler.tag;
                dispatchTarget.player.analytics.sendEvent(dispatchTarget.player.analytics.getPlaybackEventTime(), 1029, new EventPayload(14));
                return;
            case 1:
                PlayerComponentListener dispatchTarget2 = eventDispatcher.listener;
                String tag2 = Bundler.tag;
                dispatchTarget2.player.analytics.sendEvent(dispatchTarget2.player.analytics.getPlaybackEventTime(), 1011, new ExtractorFactory(10));
                return;
            case 2:
                PlayerComponentListener dispatchTarget3 = eventDispatcher.listener;
                String tag3 = Bundler.tag;
                dispatchTarget3.player.analytics.sendEvent(dispatchTarget3.player.analytics.getPlaybackEventTime(), 1010, new ExtractorFactory(11));
                return;
            case 3:
                PlayerComponentListener dispatchTarget4 = eventDispatcher.listener;
                String tag4 = Bundler.tag;
                dispatchTarget4.player.analytics.sendEvent(dispatchTarget4.player.analytics.getPlaybackEventTime(), 1032, new DispatchHelper2(29));
                return;
            case 4:
                PlayerComponentListener dispatchTarget5 = eventDispatcher.listener;
                String tag5 = Bundler.tag;
                dispatchTarget5.player.analytics.sendEvent(dispatchTarget5.player.analytics.getPlaybackEventTime(), 1008, new EventPayload(3));
                return;
            case 5:
                PlayerComponentListener dispatchTarget6 = eventDispatcher.listener;
                String tag6 = Bundler.tag;
                dispatchTarget6.player.analytics.sendEvent(dispatchTarget6.player.analytics.getPlaybackEventTime(), 1012, new ExtractorFactory(13));
                return;
            case 6:
                PlayerComponentListener dispatchTarget7 = eventDispatcher.listener;
                String tag7 = Bundler.tag;
                dispatchTarget7.player.analytics.sendEvent(dispatchTarget7.player.analytics.getPlaybackEventTime(), 1007, new EventPayload(19));
                return;
            case 7:
                PlayerComponentListener dispatchTarget8 = eventDispatcher.listener;
                String tag8 = Bundler.tag;
                dispatchTarget8.player.analytics.sendEvent(dispatchTarget8.player.analytics.getPlaybackEventTime(), 1014, new ExtractorFactory(4));
                return;
            case 8:
                PlayerComponentListener dispatchTarget9 = eventDispatcher.listener;
                String tag9 = Bundler.tag;
                dispatchTarget9.player.analytics.sendEvent(dispatchTarget9.player.analytics.getPlaybackEventTime(), 1009, new ExtractorFactory(0));
                return;
            // Reached for kind 9 and for any value outside 0 to 8 passed through the general
            // constructor.
            default:
                PlayerComponentListener dispatchTarget10 = eventDispatcher.listener;
                String tag10 = Bundler.tag;
                dispatchTarget10.player.analytics.sendEvent(dispatchTarget10.player.analytics.getPlaybackEventTime(), 1031, new ExtractorFactory(8));
                return;
        }
    }

    /**
     * Fixes kind to 1, so run sends 1011; the int and the two longs are not stored, only the
     * dispatcher is.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, int i, long j5, long j6) {
        this.kind = 1;
        this.owner = eventDispatcher;
    }

    /**
     * Fixes kind to 2 (event 1010); the long argument is not kept.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, long j) {
        this.kind = 2;
        this.owner = eventDispatcher;
    }

    /**
     * Fixes kind to 4 (event 1008); the string and both longs only select this overload.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, String str, long j, long j2) {
        this.kind = 4;
        this.owner = eventDispatcher;
    }

    /**
     * Fixes kind to 8 (event 1009); the clock and task source are not stored.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, Clock2 clock2, TaskSource taskSource) {
        this.kind = 8;
        this.owner = eventDispatcher;
    }

    /**
     * The caller supplies kind directly and obj is not used, so kinds 0, 3, 5, 6, 7 and every
     * default-case value can only be built here.
     */
    public ActionRunnable(EventDispatcher eventDispatcher, Object obj, int kind) {
        this.kind = kind;
        this.owner = eventDispatcher;
    }
}
