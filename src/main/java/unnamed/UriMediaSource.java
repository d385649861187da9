/*
 * A media source for a single URI that creates one UriMediaPeriod per request, releases them, and
 * publishes a one-period timeline. prepareSourceInternal attaches the loader to the calling
 * thread's Looper and publishes an initial timeline. onUpdateTimeline republishes it when
 * liveOffset, seekability or liveness change. The media item can be replaced through synchronized
 * accessors, and each timeline refresh reads it again.
 */
package unnamed;

import android.os.Looper;

public final class UriMediaSource extends SourceBase {

    public MediaItem mediaItemState;
    public final DataSourceProvider allocator;
    public final BufferParams bufferParams;
    public final LoaderControl loader;
    public final LockCache loadErrorPolicy;
    public final Clock2 eventDispatcher;
    public boolean timelineAllowed;
    public long liveOffset;
    public boolean seenFirstFrame;
    public boolean liveStream;
    public boolean sourceReady;
    public TransferObserver playerSession;

    public UriMediaSource(MediaItem mediaItem, DataSourceProvider allocator, BufferParams bufferParams, LoaderControl loader, LockCache cache, Clock2 eventDispatcher) {
        this.mediaItemState = mediaItem;
        this.allocator = allocator;
        this.bufferParams = bufferParams;
        this.loader = loader;
        this.loadErrorPolicy = cache;
        this.eventDispatcher = eventDispatcher;
        // Stays true until the first onUpdateTimeline, so the first update always republishes, and
        // timelines before it are wrapped.
        this.timelineAllowed = true;
        // Long.MIN_VALUE + 1, the value onUpdateTimeline treats as unset.
        this.liveOffset = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(ExtraComponent extraComponent, Prefs prefs, long l) {
        StreamSource dataSource = this.allocator.create();
        TransferObserver estimator = this.playerSession;
        if (estimator != null) {
            // Skipped while prepareSourceInternal has stored no session.
            dataSource.addTransferListener(estimator);
        }
        MediaLocation playback = this.getMediaItem().location;
        playback.getClass();
        Object defaults = UriMediaPeriod.DEFAULTS;
        this.playerHandle.getClass();
        // The item's image duration is converted from milliseconds to microseconds for the period,
        // and DRM and source events are routed through dispatchers bound to extraComponent.
        return new UriMediaPeriod(playback.uri, dataSource, new DispatchHelper((DrmManager) this.bufferParams.drmManager, 3), this.loader, new EventDispatcher3(this.drmEvents.listeners, 0, extraComponent), this.loadErrorPolicy, new EventDispatcher3(this.sourceEvents.listeners, 0, extraComponent), this, prefs, this.eventDispatcher, MediaUtil.msToUs(playback.imageDurationMs), null);
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItemState;
    }

    @Override
    public final void enableInternal() {
    }

    @Override
    public final void prepareSourceInternal(TransferObserver session) {
        this.playerSession = session;
        // Looper.myLooper() returns null on a thread without a looper, and getClass then throws,
        // so preparation must run on a looper thread.
        Looper looper = Looper.myLooper();
        looper.getClass();
        Handler2 h = this.playerHandle;
        h.getClass();
        LoaderControl t2 = this.loader;
        t2.attach(looper, h);
        t2.prepare();
        this.refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        UriMediaPeriod mediaPeriod = (UriMediaPeriod) period;
        // Sample queues are released only for a prepared period; the loader release, handler
        // clearing and released flag apply in every case.
        if (mediaPeriod.prepared) {
            for (SampleBuffer sampleQueue : mediaPeriod.sampleQueues) {
                sampleQueue.preRelease();
                ReleasableSession drmSession = sampleQueue.drmSession;
                if (drmSession != null) {
                    drmSession.release(sampleQueue.eventDispatcher);
                    sampleQueue.drmSession = null;
                    sampleQueue.format = null;
                }
            }
        }
        mediaPeriod.loader.release(mediaPeriod);
        mediaPeriod.handler.removeCallbacksAndMessages(null);
        mediaPeriod.callback = null;
        mediaPeriod.released = true;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        loader.checkError();
    }

    @Override
    public final synchronized void setMediaItem(MediaItem mediaItem) {
        this.mediaItemState = mediaItem;
    }

    public final void refreshSourceInfo() {
        Object key = SourceInfo.KEY;
        MediaItem mediaItem = this.getMediaItem();
        long l = this.liveOffset;
        boolean firstFrame = this.seenFirstFrame;
        // The live configuration is attached only once the stream is marked live.
        ManifestRef ref = this.liveStream ? mediaItem.liveConfiguration : null;
        SourceInfo h = new SourceInfo(-9223372036854775807L, -9223372036854775807L, l, l, 0L, 0L, firstFrame, false, false, null, mediaItem, ref);
        // Until the first update, the timeline is wrapped in WrappedTimeline.
        Timeline2 timeline2 = this.timelineAllowed ? new WrappedTimeline(h) : h;
        refreshTimeline(timeline2);
    }

    public final void onUpdateTimeline(long l, ConstraintsHolder constraintsHolder, boolean live) {
        // Once the source is ready, updates that are still pending are ignored.
        if (this.sourceReady && constraintsHolder.isPending()) {
            return;
        }
        this.sourceReady = !constraintsHolder.isPending();
        // An unset value keeps the previous one: with liveOffset 5000, an l of Long.MIN_VALUE + 1
        // becomes 5000.
        l = l == -9223372036854775807L ? this.liveOffset : l;
        boolean c = constraintsHolder.isSeekable();
        // After the first update, a call that changes none of liveOffset, seekability or liveness
        // returns without republishing.
        if (!this.timelineAllowed && this.liveOffset == l && this.seenFirstFrame == c && this.liveStream == live) {
            return;
        }
        this.liveOffset = l;
        this.seenFirstFrame = c;
        this.liveStream = live;
        this.timelineAllowed = false;
        this.refreshSourceInfo();
    }
}
