package unnamed;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared part of a media source: its load and DRM event listeners, the player it serves and
 * the timeline it last published.
 */
public abstract class SourceBase {
    public final EventDispatcher3 sourceEvents = new EventDispatcher3(new CopyOnWriteArrayList(), 0, null);
    public final EventDispatcher3 drmEvents = new EventDispatcher3(new CopyOnWriteArrayList(), 0, null);
    public Handler2 playerHandle;
    public Timeline2 timeline;

    public abstract MediaPeriod createPeriod(ExtraComponent id, Prefs allocator, long startPositionUs);

    public abstract void releasePeriod(MediaPeriod period);

    public abstract MediaItem getMediaItem();

    public abstract void setMediaItem(MediaItem mediaItem);

    public abstract void enableInternal();

    public abstract void prepareSourceInternal(TransferObserver transferListener);

    public abstract void maybeThrowSourceInfoRefreshError() throws IOException;

    /** Keeps timeline as the one this source publishes now. */
    public final void refreshTimeline(Timeline2 timeline) {
        this.timeline = timeline;
    }
}
