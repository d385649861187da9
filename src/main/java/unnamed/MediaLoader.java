package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media loader's track buffers and the value they take next (DeferredTask2 hands it to each
 * buffer on the playback thread and marks the queues updated). refresh runs onRefresh, the
 * loader's owner re-checking its tracks.
 */
public final class MediaLoader {
    public final CopyOnWriteArrayList<TrackBuffer> trackBuffers = new CopyOnWriteArrayList<>();
    public final Runnable onRefresh;
    public volatile Object pendingValue;
    public volatile boolean queuesUpdated;

    public MediaLoader(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public final void refresh() {
        this.onRefresh.run();
    }
}
