package unnamed;

/** Tells a listener that a load started (kind 1) or completed (kind 0). */
public final class LoadEventCall implements ValueProvider2 {
    public final EventDispatcher3 dispatcher;
    public final StampedId loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int kind;

    public LoadEventCall(EventDispatcher3 dispatcher, StampedId loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        MediaEventListener eventListener = (MediaEventListener) listener;
        EventDispatcher3 dispatcher = this.dispatcher;
        if (this.kind == 1) {
            eventListener.onLoadStarted(dispatcher.windowIndex, dispatcher.eventListener, this.loadEventInfo, this.mediaLoadData);
        } else {
            eventListener.onLoadCompleted(dispatcher.windowIndex, dispatcher.eventListener, this.loadEventInfo, this.mediaLoadData);
        }
    }
}
