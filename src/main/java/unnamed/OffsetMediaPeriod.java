/*
 * Wraps a media period whose timeline is shifted by offsetUs. Positions passed inward have
 * offsetUs subtracted, and positions returned outward have it added. selectTracks wraps sample
 * streams with the same offset. Callbacks from the inner period are forwarded with this wrapper as
 * the source, so callers see only outer-timeline times. prepare stores the callback that the
 * forwarding methods use.
 */
package unnamed;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod wrapped;
    public final long offsetUs;
    /**
     * Set by prepare and null until then.
     */
    public MediaPeriodCallback callback;

    public OffsetMediaPeriod(MediaPeriod wrapped, long offsetUs) {
        this.wrapped = wrapped;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.MediaPeriod
    public final boolean isLoading() {
        return this.wrapped.isLoading();
    }

    @Override // unnamed.MediaPeriod
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // Only the playback position moves to the inner timeline.
        return this.wrapped.continueLoading(new LoadingInfo(loadingInfo.playbackPositionUs - this.offsetUs,
                loadingInfo.playbackSpeed, loadingInfo.lastRebufferRealtimeMs));
    }

    @Override // unnamed.MediaPeriod
    public final long selectTracks(MediaTrackSelection[] selections, boolean[] mayRetain, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        // Outer streams are unwrapped to their inner streams. A non-null slot must hold an
        // OffsetSampleReader, or the cast fails.
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleReader offsetStream = (OffsetSampleReader) streams[i];
            childStreams[i] = offsetStream != null ? offsetStream.inner : null;
        }
        MediaPeriod period = this.wrapped;
        long offset = this.offsetUs;
        // Example: with offsetUs 1000000 and positionUs 5000000, the inner period gets 4000000; if
        // it returns 4000000, the caller gets 5000000.
        long result = period.selectTracks(selections, mayRetain, childStreams, resetFlags, positionUs - offset);
        for (int i = 0; i < streams.length; i++) {
            SampleStream childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleStream current = streams[i];
                // An existing wrapper is kept when it still wraps the returned inner stream, so an
                // unchanged stream keeps its identity. Otherwise a new wrapper with the same
                // offset replaces it.
                if (current == null || ((OffsetSampleReader) current).inner != childStream) {
                    streams[i] = new OffsetSampleReader(childStream, offset);
                }
            }
        }
        return result + offset;
    }

    @Override // unnamed.MediaPeriodCallback
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        MediaPeriodCallback periodCallback = this.callback;
        // getClass acts as a null check: a callback arriving before prepare throws
        // NullPointerException.
        periodCallback.getClass();
        // Passes this rather than the inner source, so the outer listener sees the wrapper.
        periodCallback.onContinueLoadingRequested(this);
    }

    @Override // unnamed.MediaPeriod
    public final void maybeThrowPrepareError() {
        String tag = Bundler.tag;
        this.wrapped.maybeThrowPrepareError();
    }

    @Override // unnamed.MediaPeriod
    public final long getBufferedPositionUs() {
        long position = this.wrapped.getBufferedPositionUs();
        // Long.MIN_VALUE is a sentinel and is returned unshifted, so adding the offset cannot
        // change its meaning.
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.MediaPeriod
    public final long readDiscontinuity() {
        long position = this.wrapped.readDiscontinuity();
        // This value is Long.MIN_VALUE + 1, another sentinel that is returned unshifted.
        if (position == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.MediaPeriodCallback
    public final void onPrepared(MediaPeriod period) {
        MediaPeriodCallback periodCallback = this.callback;
        periodCallback.getClass();
        periodCallback.onPrepared(this);
    }

    @Override // unnamed.MediaPeriod
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekSettings) {
        // The seek position is shifted inward and the adjusted result shifted back out;
        // seekSettings pass through unchanged.
        return this.wrapped.getAdjustedSeekPositionUs(positionUs - this.offsetUs, seekSettings) + this.offsetUs;
    }

    @Override // unnamed.MediaPeriod
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // The callback is stored first, so onPrepared forwarding finds it even if the inner period
        // reports during this call.
        this.wrapped.prepare(this, positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaPeriod
    public final TrackGroupArray getTrackGroups() {
        return this.wrapped.getTrackGroups();
    }

    @Override // unnamed.MediaPeriod
    public final void markPrepareRequested() {
        this.wrapped.markPrepareRequested();
    }

    @Override // unnamed.MediaPeriod
    public final long getNextLoadPositionUs() {
        long position = this.wrapped.getNextLoadPositionUs();
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.MediaPeriod
    public final void reevaluateBuffer(long positionUs) {
        this.wrapped.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override // unnamed.MediaPeriod
    public final long seekToUs(long positionUs) {
        return this.wrapped.seekToUs(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override // unnamed.MediaPeriod
    public final void discardBuffer(long positionUs) {
        this.wrapped.discardBuffer(positionUs - this.offsetUs);
    }
}
