/*
 * Turns player, loading and rendering callbacks into timestamped analytics events and hands each
 * one to a listener set. Each callback first picks the media period the event belongs to. That can
 * be the reading period, the last period, a period named by the callback or the error, or none. It
 * then builds an EventTime snapshot through generateEventTime or generateMediaPeriodEventTime,
 * which both end in buildEventTime. sendEvent stores that snapshot under its event id and forwards
 * the id and an action object to the listeners. setPlayer must run before any callback that sends
 * an event, because building a snapshot reads the player. The timeline and position-discontinuity
 * callbacks refresh the period queue before taking their snapshot.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsCollector implements PlayerListener, AnalyticsListener, MediaEventListener {
    /**
     * Latest EventTime for each event id. A second event with the same id replaces the first one.
     */
    public final SparseArray events;
    /**
     * Starts on the thread of Bundler.getLooper(). setPlayer replaces it with one bound to the
     * player's looper that is given the old listenerSet.
     */
    public ConfigItem listeners;
    /**
     * Reusable Period2 passed to getPeriodByUid and shared with the PeriodQueue; generateEventTime
     * reads windowIndex from the filled result.
     */
    public final Period2 period;
    public final PeriodQueue mediaPeriodQueue;
    public final HandlerFactory clock;
    /**
     * Reusable window that getWindow fills in buildEventTime when it needs a window's default
     * position.
     */
    public final WindowTimeline window;
    public PlayerHandle player;
    public MessageDispatcher2 handler;
    /**
     * Cleared when a discontinuity with reason 1 arrives; no code shown here sets it.
     */
    public boolean pendingDiscontinuity;

    public AnalyticsCollector(HandlerFactory clock) {
        // getClass() acts as a null check, so a null clock fails here instead of at the first
        // event.
        clock.getClass();
        this.clock = clock;
        this.listeners = new ConfigItem(Bundler.getLooper().getThread());
        this.period = new Period2();
        this.window = new WindowTimeline();
        // The queue is given the same Period2 object as this collector.
        this.mediaPeriodQueue = new PeriodQueue(this.period);
        this.events = new SparseArray();
    }

    /**
     * Attributes the event to the queue's readingPeriod; when that is null, the player's current
     * window is used instead.
     */
    public final EventTime getCurrentEventTime() {
        return generateEventTime((ExtraComponent) this.mediaPeriodQueue.readingPeriod);
    }

    /**
     * Uses the period's own timeline only when the queue's timeline map has an entry for this
     * period id; the window is then the one that owns the period uid. Otherwise the period is
     * dropped and the player's current item and timeline are used. EMPTY stands in when the index
     * is out of range: for example, index 2 with a window count of 2 gives EMPTY.
     */
    public final EventTime generateEventTime(ExtraComponent extraComponent) {
        // Fails fast with a NullPointerException if setPlayer has not been called yet.
        this.player.getClass();
        Timeline2 timeline2 = null;
        if (extraComponent != null) {
            timeline2 = (Timeline2) ((ImmutableMap) this.mediaPeriodQueue.timeline).get(extraComponent);
        }
        if (extraComponent != null && timeline2 != null) {
            return buildEventTime(timeline2, timeline2.getPeriodByUid(extraComponent.periodUid, this.period).windowIndex, extraComponent);
        }
        int windowIndex = ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        Timeline2 timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        if (windowIndex >= timeline.getWindowCount()) {
            timeline = Timeline2.EMPTY;
        }
        return buildEventTime(timeline, windowIndex, null);
    }

    /**
     * The event position is worked out in four cases. An ad period gets the current position only
     * if that exact ad is playing now, otherwise 0. In the player's current window it is the
     * content position. In another window of a non-empty timeline it is that window's default
     * position converted to ms. In an empty timeline it is 0. The period id is discarded whenever
     * the timeline is empty.
     */
    public final EventTime buildEventTime(Timeline2 timeline2, int windowIndex, ExtraComponent extraComponent) {
        ExtraComponent eventMediaPeriodId = timeline2.isEmpty() ? null : extraComponent;
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The event counts as current only when its timeline equals the player's timeline and its
        // window index matches the player's item index.
        boolean isCurrent = timeline2.equals(((PlayerImpl) this.player).getCurrentTimeline()) && windowIndex == ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        long eventPositionMs = 0;
        if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
            // Example: if ad group 1, ad 0 is playing and the event is for ad group 1, ad 1, the
            // position stays 0.
            if (isCurrent && ((PlayerImpl) this.player).getCurrentAdGroupIndex() == eventMediaPeriodId.adGroupIndex && ((PlayerImpl) this.player).getCurrentAdIndexInAdGroup() == eventMediaPeriodId.adIndexInAdGroup) {
                eventPositionMs = ((PlayerImpl) this.player).getCurrentPosition();
            }
        } else if (isCurrent) {
            PlayerImpl playerImpl = (PlayerImpl) this.player;
            playerImpl.verifyApplicationThread();
            eventPositionMs = playerImpl.getContentPositionMs(playerImpl.playbackInfo);
        } else {
            if (!timeline2.isEmpty()) {
                eventPositionMs = Bundler.usToMs(timeline2.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
            }
        }
        // The remaining fields describe the player's present state whatever period the event is
        // attributed to; currentPeriodId is always the reading period.
        ExtraComponent currentPeriodId = (ExtraComponent) this.mediaPeriodQueue.readingPeriod;
        Timeline2 currentTimeline = ((PlayerImpl) this.player).getCurrentTimeline();
        int currentWindowIndex = ((PlayerImpl) this.player).getCurrentMediaItemIndex();
        long currentPosition = ((PlayerImpl) this.player).getCurrentPosition();
        PlayerImpl playerImpl = (PlayerImpl) this.player;
        playerImpl.verifyApplicationThread();
        long totalBufferedDurationMs = Bundler.usToMs(playerImpl.playbackInfo.totalBufferedDurationUs);
        return new EventTime(elapsedRealtime, timeline2, windowIndex, eventMediaPeriodId, eventPositionMs, currentTimeline, currentWindowIndex, currentPeriodId, currentPosition, totalBufferedDurationMs);
    }

    /**
     * Same as getCurrentEventTime, but the event is attributed to the queue's lastPeriod.
     */
    public final EventTime getPlaybackEventTime() {
        return generateEventTime((ExtraComponent) this.mediaPeriodQueue.lastPeriod);
    }

    /**
     * Used by the load and format callbacks, which report a window index and an optional period. A
     * period the timeline map knows goes through generateEventTime. An unknown period gets the
     * EMPTY timeline, which makes buildEventTime drop the period id. With no period, the current
     * timeline is used when the index is in range and EMPTY when it is not.
     */
    public final EventTime generateMediaPeriodEventTime(int windowIndex, ExtraComponent extraComponent) {
        this.player.getClass();
        if (extraComponent != null) {
            if (((Timeline2) ((ImmutableMap) this.mediaPeriodQueue.timeline).get(extraComponent)) != null) {
                return generateEventTime(extraComponent);
            }
            return buildEventTime(Timeline2.EMPTY, windowIndex, extraComponent);
        }
        Timeline2 timeline = ((PlayerImpl) this.player).getCurrentTimeline();
        Timeline2 timeline2;
        if (windowIndex < timeline.getWindowCount()) {
            timeline2 = timeline;
        } else {
            timeline2 = Timeline2.EMPTY;
        }
        return buildEventTime(timeline2, windowIndex, null);
    }

    /**
     * The snapshot is stored before listeners are notified, so the map already holds it during
     * dispatch.
     */
    public final void sendEvent(EventTime eventTime, int eventId, ValueProvider2 valueProvider2) {
        this.events.put(eventId, eventTime);
        this.listeners.sendEvent(eventId, valueProvider2);
    }

    /**
     * Binds the collector to a player. It creates a handler on the given looper and rebuilds the
     * listeners on that looper with a BloomFilter callback that holds this collector and the
     * player.
     */
    public final void setPlayer(PlayerImpl player, Looper looper) {
        // Allowed only when no player is set yet or the queue's periods list is empty; otherwise
        // checkStateNoArgs rejects the call.
        AppUtils.checkStateNoArgs(this.player == null || ((AbstractImmutableList) this.mediaPeriodQueue.periods).isEmpty());
        player.getClass();
        this.player = player;
        this.handler = this.clock.createHandler(looper, null);
        ConfigItem oldListeners = this.listeners;
        BloomFilter callback = new BloomFilter(this, 1, player);
        HandlerFactory clock = this.clock;
        AppUtils.checkStateNoArgs(clock != null);
        this.listeners = new ConfigItem((CopyOnWriteArraySet) oldListeners.listenerSet, looper, looper.getThread(), clock, callback, oldListeners.throwsWhenUsingWrongThread);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        // Audio session, skip silence, surface size and media format events use lastPeriod via
        // getPlaybackEventTime; most player-state events use the reading period.
        sendEvent(getPlaybackEventTime(), 21, new EventAction(29));
    }

    @Override
    public final void onCueList(List cues) {
        sendEvent(getCurrentEventTime(), 27, new EventAction(8));
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        sendEvent(getCurrentEventTime(), 27, new EventAction(25));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        sendEvent(getCurrentEventTime(), 12, new EventAction(9));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        sendEvent(getCurrentEventTime(), 5, new EventAction(6));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, ExtraComponent extraComponent, MediaLoadData mediaLoadData) {
        // Load and format events are timed against the window and period that the loader reports,
        // not the reading period.
        sendEvent(generateMediaPeriodEventTime(windowIndex, extraComponent), 1005, new ExtractorFactory(2));
    }

    @Override
    public final void onEvents(FlagSet flagSet) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        sendEvent(getCurrentEventTime(), 3, new ExtractorFactory(12));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, ExtraComponent extraComponent, StampedId stampedId, MediaLoadData mediaLoadData, int retryCount) {
        sendEvent(generateMediaPeriodEventTime(windowIndex, extraComponent), 1000, new EventAction(17));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, ExtraComponent extraComponent, StampedId stampedId, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(windowIndex, extraComponent), 1002, new EventAction(24));
    }

    @Override
    public final void onLoadError(int windowIndex, ExtraComponent extraComponent, StampedId stampedId, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
        EventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(windowIndex, extraComponent);
        // The same EventTime is passed into the action, so listeners get the time together with
        // the load data, exception and cancel flag.
        sendEvent(generateMediaPeriodEventTime, 1003, new BufferParams(generateMediaPeriodEventTime, stampedId, mediaLoadData, iOException, wasCanceled));
    }

    @Override
    public final void onLoadStarted(int windowIndex, ExtraComponent extraComponent, StampedId stampedId, MediaLoadData mediaLoadData) {
        sendEvent(generateMediaPeriodEventTime(windowIndex, extraComponent), 1001, new EventAction(27));
    }

    @Override
    public final void onLoadingChanged(boolean isPlaying) {
        sendEvent(getCurrentEventTime(), 7, new EventAction(2));
    }

    @Override
    public final void onMediaChanged(FrameFormat format) {
        EventTime playbackEventTime = getPlaybackEventTime();
        sendEvent(playbackEventTime, 25, new MediaChangedAction(playbackEventTime, format));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        sendEvent(getCurrentEventTime(), 1, new ExtractorFactory(16));
    }

    @Override
    public final void onMetadata(MetadataGroup metadata) {
        sendEvent(getCurrentEventTime(), 28, new EventAction(1));
    }

    @Override
    public final void onMetadataChanged(MediaInfo mediaMetadata) {
        sendEvent(getCurrentEventTime(), 14, new ExtractorFactory(6));
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        sendEvent(getCurrentEventTime(), -1, new EventAction(0));
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        sendEvent(getCurrentEventTime(), 8, new EventAction(13));
    }

    @Override
    public final void onPlaybackSuppressionChanged(int suppressionReason) {
        sendEvent(getCurrentEventTime(), 13, new ExtractorFactory(14));
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        ExtraComponent mediaPeriodId;
        EventTime eventTime;
        // The instanceof test fails only for a null error, which falls back to the current event
        // time; an error that names a media period is attributed to that period.
        if (error instanceof PlayerError && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = generateEventTime(mediaPeriodId);
        } else {
            eventTime = getCurrentEventTime();
        }
        sendEvent(eventTime, 10, new BufferParams(eventTime, error, 3));
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
        ExtraComponent mediaPeriodId;
        EventTime eventTime;
        if (error instanceof PlayerError && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = generateEventTime(mediaPeriodId);
        } else {
            eventTime = getCurrentEventTime();
        }
        // Uses id 10, the same as onPlayerError, so the events map keeps whichever of the two
        // arrived last.
        sendEvent(eventTime, 10, new EventAction(5));
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        sendEvent(getCurrentEventTime(), 4, new EventAction(11));
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo positionInfo, PositionInfo positionInfo2) {
        if (reason == 1) {
            this.pendingDiscontinuity = false;
        }
        PlayerHandle player = this.player;
        player.getClass();
        PeriodQueue periodQueue = this.mediaPeriodQueue;
        // The reading period is re-resolved from the player before the snapshot, so the event
        // reports the period in effect after the discontinuity.
        periodQueue.readingPeriod = PeriodQueue.resolvePeriod(player, (AbstractImmutableList) periodQueue.periods, (ExtraComponent) periodQueue.playingPeriod, (Period2) periodQueue.playbackExecutor);
        EventTime currentEventTime = getCurrentEventTime();
        sendEvent(currentEventTime, 11, new PositionEventAction(currentEventTime, reason, positionInfo, positionInfo2));
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        sendEvent(getCurrentEventTime(), 6, new EventAction(4));
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
        sendEvent(getCurrentEventTime(), 9, new ExtractorFactory(5));
    }

    @Override
    public final void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        sendEvent(getPlaybackEventTime(), 23, new ExtractorFactory(9));
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        sendEvent(getPlaybackEventTime(), 24, new EventAction(15));
    }

    @Override
    public final void onTimelineChanged(Timeline2 timeline2, int reason) {
        PlayerHandle player = this.player;
        player.getClass();
        PeriodQueue periodQueue = this.mediaPeriodQueue;
        // Re-resolves the reading period first and then rebuilds the queue's periods for the new
        // timeline; only after both steps is the event time taken.
        periodQueue.readingPeriod = PeriodQueue.resolvePeriod(player, (AbstractImmutableList) periodQueue.periods, (ExtraComponent) periodQueue.playingPeriod, (Period2) periodQueue.playbackExecutor);
        periodQueue.updatePeriods(((PlayerImpl) player).getCurrentTimeline());
        sendEvent(getCurrentEventTime(), 0, new ExtractorFactory(15));
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelection parameters) {
        sendEvent(getCurrentEventTime(), 19, new ExtractorFactory(7));
    }

    @Override
    public final void onTracksChanged(ConfigList trackGroups) {
        sendEvent(getCurrentEventTime(), 2, new EventAction(16));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, ExtraComponent extraComponent, MediaLoadData mediaLoadData) {
        EventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(windowIndex, extraComponent);
        sendEvent(generateMediaPeriodEventTime, 1004, new BloomFilter(generateMediaPeriodEventTime, 2, mediaLoadData));
    }
}
