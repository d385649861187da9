package unnamed;

/**
 * Delivers one renderer event of an EventDispatcher on its handler's thread, picked by kind: 7 sends
 * the decoder-disabled analytics event (1013) with its payload, 9 tells the player's listeners the
 * new video size (event 25).
 */
public final class NotifyRunnable implements Runnable {
    public final EventDispatcher owner;
    public final int kind;
    public final Object value;

    public NotifyRunnable(EventDispatcher owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        PlayerImpl player = this.owner.listener.player;
        switch (this.kind) {
            case 7:
                player.analytics.sendEvent(player.analytics.getPlaybackEventTime(), 1013, (EventPayload) this.value);
                return;
            default:
                player.listeners.sendEvent(25, new EventDispatcher2((FrameFormat) this.value));
                return;
        }
    }
}
