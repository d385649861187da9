package unnamed;

import java.io.IOException;

/** Tells a listener that a load failed, and whether it was canceled. */
public final class LoadErrorCall implements ValueProvider2 {
    public final EventDispatcher3 dispatcher;
    public final StampedId loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorCall(EventDispatcher3 dispatcher, StampedId loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object listener) {
        EventDispatcher3 dispatcher = this.dispatcher;
        ((MediaEventListener) listener).onLoadError(dispatcher.windowIndex, dispatcher.eventListener, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
