package unnamed;

/**
 * Shifts the wrapped period's timeline: outer = inner + offsetUs. Example: offset 1,000,000 turns
 * outer 1,500,000 into inner 500,000.
 */
public final class OffsetMediaPeriod implements PlaybackPeriod, PeriodCallback {
    public final PlaybackPeriod wrapped;
    public final long offsetUs;
    public PeriodCallback callback;

    public OffsetMediaPeriod(PlaybackPeriod wrapped, long offsetUs) {
        this.wrapped = wrapped;
        this.offsetUs = offsetUs;
    }

    @Override // unnamed.PlaybackPeriod
    public final boolean isLoading() {
        return this.wrapped.isLoading();
    }

    @Override // unnamed.PlaybackPeriod
    public final boolean continueLoading(SampleData sampleData) {
        SampleSpec builder = new SampleSpec(0);
        builder.scale = sampleData.scale;
        builder.duration = sampleData.duration;
        builder.timestamp = sampleData.timestamp - this.offsetUs;
        return this.wrapped.continueLoading(new SampleData(builder));
    }

    @Override // unnamed.PlaybackPeriod
    public final long selectTracks(MediaSink2[] selections, boolean[] mayRetain, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        // Unwraps existing streams so the wrapped period sees its own readers; null slots stay
        // null.
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleReader offsetStream = (OffsetSampleReader) streams[i];
            childStreams[i] = offsetStream != null ? offsetStream.inner : null;
        }
        PlaybackPeriod period = this.wrapped;
        long offset = this.offsetUs;
        long result = period.selectTracks(selections, mayRetain, childStreams, resetFlags, positionUs - offset);
        for (int i = 0; i < streams.length; i++) {
            SampleStream childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleStream current = streams[i];
                // Rewraps only new or replaced streams, so unchanged slots keep their wrapper
                // object.
                if (current == null || ((OffsetSampleReader) current).inner != childStream) {
                    streams[i] = new OffsetSampleReader(childStream, offset);
                }
            }
        }
        // Converts the returned position back to the outer timeline.
        return result + offset;
    }

    @Override // unnamed.PeriodCallback
    public final void onSourceContinued(BufferLoader source) {
        PeriodCallback periodCallback = this.callback;
        // Throws if prepare has not set the callback.
        periodCallback.getClass();
        // Passes this, not the source, so listeners see the wrapper.
        periodCallback.onSourceContinued(this);
    }

    @Override // unnamed.PlaybackPeriod
    public final void maybeThrowPrepareError() {
        String tag = Bundler.tag;
        this.wrapped.maybeThrowPrepareError();
    }

    @Override // unnamed.PlaybackPeriod
    public final long getBufferedPositionUs() {
        long position = this.wrapped.getBufferedPositionUs();
        // Sentinel returned unshifted; adding the offset would turn it into a real position.
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.PlaybackPeriod
    public final long readDiscontinuity() {
        long position = this.wrapped.readDiscontinuity();
        // Returned unshifted, like the sentinel above.
        if (position == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.PeriodCallback
    public final void onPrepared(PlaybackPeriod period) {
        PeriodCallback periodCallback = this.callback;
        periodCallback.getClass();
        periodCallback.onPrepared(this);
    }

    @Override // unnamed.PlaybackPeriod
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        return this.wrapped.getAdjustedSeekPositionUs(positionUs - this.offsetUs, seekSettings) + this.offsetUs;
    }

    @Override // unnamed.PlaybackPeriod
    public final void prepare(PeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Registers itself so callbacks can be reported with the wrapper.
        this.wrapped.prepare(this, positionUs - this.offsetUs);
    }

    @Override // unnamed.PlaybackPeriod
    public final TrackGroupList getTrackGroups() {
        return this.wrapped.getTrackGroups();
    }

    @Override // unnamed.PlaybackPeriod
    public final void maybeThrowError() {
        this.wrapped.maybeThrowError();
    }

    @Override // unnamed.PlaybackPeriod
    public final long getNextLoadPositionUs() {
        long position = this.wrapped.getNextLoadPositionUs();
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + position;
    }

    @Override // unnamed.PlaybackPeriod
    public final void reevaluateBuffer(long positionUs) {
        this.wrapped.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override // unnamed.PlaybackPeriod
    public final long seekToUs(long positionUs) {
        return this.wrapped.seekToUs(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override // unnamed.PlaybackPeriod
    public final void discardBuffer(long positionUs) {
        this.wrapped.discardBuffer(positionUs - this.offsetUs);
    }
}
