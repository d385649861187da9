package unnamed;

/**
 * One period of a media source: prepares, exposes its tracks, and feeds samples through the
 * streams selectTracks hands out. Times are in microseconds; Long.MIN_VALUE + 1 is "none".
 */
public interface MediaPeriod extends SequenceableLoader {
    void prepare(MediaPeriodCallback callback, long positionUs);

    void markPrepareRequested();

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    long selectTracks(MediaTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    boolean isLoading();

    boolean continueLoading(LoadingInfo loadingInfo);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    void reevaluateBuffer(long positionUs);
}
