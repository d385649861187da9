package unnamed;

/**
 * When and where an analytics event happened: the elapsed-realtime time, the timeline, window and
 * period the event belongs to with its position (ms), and the player's current timeline, window,
 * period, position and buffered duration (ms) at that moment.
 */
public final class EventTime {
    public final long realtimeMs;
    public final Timeline2 timeline;
    public final int windowIndex;
    public final ExtraComponent mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final Timeline2 currentTimeline;
    public final int currentWindowIndex;
    public final ExtraComponent currentMediaPeriodId;
    public final long currentPlaybackPositionMs;
    public final long totalBufferedDurationMs;

    public EventTime(long realtimeMs, Timeline2 timeline, int windowIndex, ExtraComponent mediaPeriodId,
            long eventPlaybackPositionMs, Timeline2 currentTimeline, int currentWindowIndex,
            ExtraComponent currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTime)) {
            return false;
        }
        EventTime that = (EventTime) other;
        return realtimeMs == that.realtimeMs && windowIndex == that.windowIndex
                && eventPlaybackPositionMs == that.eventPlaybackPositionMs && currentWindowIndex == that.currentWindowIndex
                && currentPlaybackPositionMs == that.currentPlaybackPositionMs
                && totalBufferedDurationMs == that.totalBufferedDurationMs && ObjectEquality.areEqual(timeline, that.timeline)
                && ObjectEquality.areEqual(mediaPeriodId, that.mediaPeriodId)
                && ObjectEquality.areEqual(currentTimeline, that.currentTimeline)
                && ObjectEquality.areEqual(currentMediaPeriodId, that.currentMediaPeriodId);
    }

    @Override
    public int hashCode() {
        Object[] parts = {realtimeMs, timeline, windowIndex, mediaPeriodId, eventPlaybackPositionMs, currentTimeline,
                currentWindowIndex, currentMediaPeriodId, currentPlaybackPositionMs, totalBufferedDurationMs};
        return java.util.Arrays.hashCode(parts);
    }
}
