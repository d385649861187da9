package unnamed;

/** Tells a listener that a load was canceled after bytesLoaded bytes. */
public final class LoadCountedCall implements ValueProvider2 {
    public final EventDispatcher3 dispatcher;
    public final StampedId loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int bytesLoaded;

    public LoadCountedCall(EventDispatcher3 dispatcher, StampedId loadEventInfo, MediaLoadData mediaLoadData, int bytesLoaded) {
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.bytesLoaded = bytesLoaded;
    }

    @Override
    public final void accept(Object listener) {
        EventDispatcher3 dispatcher = this.dispatcher;
        ((MediaEventListener) listener).onLoadCanceled(dispatcher.windowIndex, dispatcher.eventListener, this.loadEventInfo, this.mediaLoadData, this.bytesLoaded);
    }
}
