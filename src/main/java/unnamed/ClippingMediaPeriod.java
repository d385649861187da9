/*
 * Wraps another media period so that the positions it reports stay within startUs to endUs, where
 * an endUs of Long.MIN_VALUE means there is no upper bound. Most calls pass straight to the
 * wrapped period. prepare registers this object as the wrapped period's callback, so its
 * onPrepared and onContinueLoadingRequested events are passed upward with this wrapper as the
 * source. selectTracks wraps each child stream in a ClippingSampleStream and decides whether a
 * start discontinuity must be reported, and readDiscontinuity reports it once.
 */
package unnamed;

import java.util.Objects;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public long endUs;
    public final MediaPeriod mediaPeriod;
    public boolean prepareRequested;
    public ClippingException pendingError;
    public long pendingSeekUs;
    public boolean seekSent;
    public ClippingSampleStream[] sampleStreams;
    public long startUs;
    public long lastReportedUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs, int flags) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        // When the initial discontinuity is enabled, startUs is stored as the pending position;
        // otherwise the marker that isPendingInitialDiscontinuity treats as "nothing pending" is
        // stored.
        this.pendingSeekUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        // Last position returned by readDiscontinuity, kept so the same position is not reported
        // twice in a row.
        this.lastReportedUs = -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final boolean isLoading() {
        MediaPeriod source = this.mediaPeriod;
        return source.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader be) {
        MediaPeriod source = (MediaPeriod) be;
        MediaPeriodCallback parent = this.callback;
        // getClass() throws a NullPointerException here if prepare has not yet stored the parent
        // callback.
        parent.getClass();
        parent.onContinueLoadingRequested(this);
    }

    /**
     * True only while a pending position is set and it has not yet been sent.
     */
    public final boolean isPendingInitialDiscontinuity() {
        return this.pendingSeekUs != -9223372036854775807L && !this.seekSent;
    }

    @Override
    public final void onPrepared(MediaPeriod source) {
        // While pendingError is set, the prepared event is held back; maybeThrowPrepareError
        // throws that error instead.
        ClippingException error = this.pendingError;
        if (error != null) {
            return;
        }
        MediaPeriodCallback parent = this.callback;
        parent.getClass();
        parent.onPrepared(this);
    }

    @Override
    public final long selectTracks(MediaTrackSelection[] selections, boolean[] mayRetain, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each incoming stream must be null or a ClippingSampleStream made by this class, because
        // of the cast below; the wrapped period receives the inner child streams, and null slots
        // stay null.
        this.sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.sampleStreams[i] = (ClippingSampleStream) streams[i];
            SampleStream inner = null;
            ClippingSampleStream wrapper = this.sampleStreams[i];
            if (wrapper != null) {
                inner = wrapper.childStream;
            }
            childStreams[i] = inner;
        }
        MediaPeriod source = this.mediaPeriod;
        long selected = source.selectTracks(selections, mayRetain, childStreams, streamResetFlags, positionUs);
        long endUs = this.endUs;
        // The result is kept between the requested position and endUs, e.g. positionUs 5000000,
        // selected 4000000 and endUs 4500000 give max 5000000, then min 4500000.
        long clipped = Math.max(selected, positionUs);
        if (endUs != Long.MIN_VALUE) {
            clipped = Math.min(clipped, endUs);
        }
        long j = clipped;
        boolean shouldReset = false;
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream newStream = childStreams[i2];
            if (newStream == null) {
                sampleStreams[i2] = null;
            } else {
                ClippingSampleStream wrapper = sampleStreams[i2];
                // Only new or replaced child streams get a fresh wrapper; a wrapper whose child
                // stream is unchanged is kept as it is.
                if (wrapper == null || wrapper.childStream != newStream) {
                    boolean streamResetRequired = false;
                    // A reset is needed only while the start discontinuity is pending, and then
                    // when the wrapped period started before the requested position, or when it
                    // started at a nonzero position with a format whose samples are not all sync
                    // samples.
                    if (isPendingInitialDiscontinuity()) {
                        if (selected < positionUs) {
                            streamResetRequired = true;
                        } else if (selected != 0 && selections[i2] != null) {
                            Format format = selections[i2].getSelectedFormat();
                            streamResetRequired = !MimeTypeUtil.allSamplesAreSyncSamples(format.sampleMimeType, format.codecs);
                        }
                    }
                    ClippingSampleStream clippingStream = new ClippingSampleStream(this, Objects.requireNonNull(childStreams[i2]), streamResetRequired);
                    sampleStreams[i2] = clippingStream;
                    shouldReset |= streamResetRequired;
                }
            }
            // Writes the wrappers back into the caller's array, replacing the streams that were
            // passed in.
            streams[i2] = this.sampleStreams[i2];
        }
        // The pending position is kept, as the clipped result, only if at least one new wrapper
        // needs a reset; otherwise it is cleared.
        this.pendingSeekUs = shouldReset ? j : -9223372036854775807L;
        // After markPrepareRequested has run, seekSent is set here, so
        // isPendingInitialDiscontinuity returns false for any position just stored.
        if (this.prepareRequested) {
            this.seekSent = true;
        }
        return j;
    }

    @Override
    public final void markPrepareRequested() {
        this.prepareRequested = true;
        this.mediaPeriod.markPrepareRequested();
    }

    @Override
    public final long getBufferedPositionUs() {
        // Long.MIN_VALUE from the wrapped period is passed on, and a position at or past endUs is
        // turned into it, e.g. endUs 10000000 and buffered 10200000 return Long.MIN_VALUE.
        long pos = this.mediaPeriod.getBufferedPositionUs();
        if (pos != Long.MIN_VALUE && this.endUs != Long.MIN_VALUE) {
            if (this.endUs != Long.MIN_VALUE) {
                if (pos >= this.endUs) {
                    return Long.MIN_VALUE;
                }
            }
        }
        return pos;
    }

    @Override
    public final long readDiscontinuity() {
        // The first call delivers the pending position: it marks it sent, clears it and records
        // it, then calls itself again, which now asks the wrapped period; that inner result wins
        // only if it differs from the recorded position, otherwise the pending position is
        // returned.
        if (isPendingInitialDiscontinuity()) {
            this.seekSent = true;
            long seekUs = this.pendingSeekUs;
            this.pendingSeekUs = -9223372036854775807L;
            this.lastReportedUs = seekUs;
            long disc = readDiscontinuity();
            return disc != -9223372036854775807L ? disc : seekUs;
        }
        MediaPeriod source = this.mediaPeriod;
        long disc = source.readDiscontinuity();
        if (disc == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Clamps into the clip range, e.g. startUs 2000000 and a reported 1500000 give 2000000.
        long clamped = Math.max(disc, this.startUs);
        if (this.endUs != Long.MIN_VALUE) {
            clamped = Math.min(clamped, this.endUs);
        }
        // A clamped value equal to the last reported one is swallowed, so clamping two different
        // positions onto the same bound reports it only once.
        if (clamped != this.lastReportedUs) {
            this.lastReportedUs = clamped;
            return clamped;
        }
        return -9223372036854775807L;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // A seek exactly to the clip start returns the start without asking the wrapped period.
        if (positionUs == this.startUs) {
            return this.startUs;
        }
        // Seek tolerances are limited so the adjusted position can't leave the clip: the
        // before-tolerance is given the range 0 to positionUs - startUs, and the after-tolerance 0
        // to endUs - positionUs, or an unbounded range when there is no end.
        long earlyStart = MathUtil.constrainValue(seekParameters.toleranceBeforeUs, 0L, positionUs - this.startUs);
        long endUs = this.endUs;
        long lateMargin = endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs;
        long lateEnd = MathUtil.constrainValue(seekParameters.toleranceAfterUs, 0L, lateMargin);
        // A new SeekParameters is built only if a tolerance changed; otherwise the caller's object
        // is passed through.
        SeekParameters clipped = (earlyStart != seekParameters.toleranceBeforeUs || lateEnd != seekParameters.toleranceAfterUs) ? new SeekParameters(earlyStart, lateEnd) : seekParameters;
        MediaPeriod source = this.mediaPeriod;
        return source.getAdjustedSeekPositionUs(positionUs, clipped);
    }

    @Override
    public final void prepare(MediaPeriodCallback parent, long j) {
        // The callback must be stored before the wrapped period is prepared, because its
        // onPrepared is passed on through this field.
        this.callback = parent;
        this.mediaPeriod.prepare(this, j);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod source = this.mediaPeriod;
        return source.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadingInfo policy) {
        MediaPeriod source = this.mediaPeriod;
        return source.continueLoading(policy);
    }

    @Override
    public final long getNextLoadPositionUs() {
        long pos = this.mediaPeriod.getNextLoadPositionUs();
        if (pos != Long.MIN_VALUE && this.endUs != Long.MIN_VALUE) {
            if (this.endUs != Long.MIN_VALUE) {
                if (pos >= this.endUs) {
                    return Long.MIN_VALUE;
                }
            }
        }
        return pos;
    }

    @Override
    public final void maybeThrowPrepareError() {
        ClippingException raised = this.pendingError;
        if (raised != null) {
            // An error stored in pendingError is raised ahead of any error from the wrapped
            // period.
            throw raised;
        }
        MediaPeriod source = this.mediaPeriod;
        source.maybeThrowPrepareError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        // An explicit seek cancels any pending start discontinuity and clears each wrapper's
        // sentEos flag before seeking the wrapped period.
        this.pendingSeekUs = -9223372036854775807L;
        ClippingSampleStream[] samples = this.sampleStreams;
        int length = samples.length;
        for (int i = 0; i < length; i++) {
            ClippingSampleStream ins = samples[i];
            if (ins != null) {
                ins.sentEos = false;
            }
        }
        MediaPeriod source = this.mediaPeriod;
        positionUs = source.seekToUs(positionUs);
        // The position returned by the wrapped period is clamped into startUs to endUs.
        long clipped = Math.max(positionUs, this.startUs);
        if (this.endUs != Long.MIN_VALUE) {
            clipped = Math.min(clipped, this.endUs);
        }
        return clipped;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod source = this.mediaPeriod;
        // Positions are passed on unclipped.
        source.discardBuffer(positionUs);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        MediaPeriod source = this.mediaPeriod;
        source.reevaluateBuffer(positionUs);
    }

}
