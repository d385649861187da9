package unnamed;

import java.io.IOException;

/** Is told about a media source's loads and the media they bring, per window and period. */
public interface MediaEventListener {
    void onLoadStarted(int windowIndex, ExtraComponent mediaPeriodId, StampedId loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, ExtraComponent mediaPeriodId, StampedId loadEventInfo, MediaLoadData mediaLoadData);

    /** bytesLoaded is what the load had read when it was canceled. */
    void onLoadCanceled(int windowIndex, ExtraComponent mediaPeriodId, StampedId loadEventInfo, MediaLoadData mediaLoadData, int bytesLoaded);

    void onLoadError(int windowIndex, ExtraComponent mediaPeriodId, StampedId loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, ExtraComponent mediaPeriodId, MediaLoadData mediaLoadData);

    void onUpstreamDiscarded(int windowIndex, ExtraComponent mediaPeriodId, MediaLoadData mediaLoadData);
}
