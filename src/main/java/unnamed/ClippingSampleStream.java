package unnamed;

/**
 * Wraps a child period's sample stream so that nothing is read while the clipping period still
 * has its initial discontinuity to report, and the stream ends at the clip's end.
 */
public final class ClippingSampleStream implements SampleStream {
    // Read results and buffer flags shared with the player.
    private static final int RESULT_NOTHING_READ = -3;
    private static final int RESULT_BUFFER_READ = -4;
    private static final int RESULT_FORMAT_READ = -5;
    private static final int BUFFER_FLAG_END_OF_STREAM = 4;

    public final ClippingMediaPeriod parent;
    public final SampleStream childStream;
    // Whether the renderer reading this stream has to be reset because it starts mid-stream.
    public final boolean resetRequired;
    public boolean sentEos;

    public ClippingSampleStream(ClippingMediaPeriod parent, SampleStream childStream, boolean resetRequired) {
        this.parent = parent;
        this.childStream = childStream;
        this.resetRequired = resetRequired;
    }

    @Override
    public final boolean isReady() {
        return !parent.isPendingInitialDiscontinuity() && childStream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        childStream.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, Buffer2 buffer, int flags) {
        if (parent.isPendingInitialDiscontinuity()) {
            return RESULT_NOTHING_READ;
        }
        if (sentEos) {
            buffer.setFlags(BUFFER_FLAG_END_OF_STREAM);
            return RESULT_BUFFER_READ;
        }
        long bufferedPositionUs = parent.getBufferedPositionUs();
        int result = childStream.readData(formatHolder, buffer, flags);
        if (result == RESULT_FORMAT_READ) {
            return result;
        }
        long endUs = parent.endUs;
        // A sample at or past the end, or a child that has nothing more to give, ends the clip.
        if (endUs != Long.MIN_VALUE
                && ((result == RESULT_BUFFER_READ && buffer.timeUs >= endUs)
                || (result == RESULT_NOTHING_READ && bufferedPositionUs == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            buffer.clear();
            buffer.setFlags(BUFFER_FLAG_END_OF_STREAM);
            sentEos = true;
            return RESULT_BUFFER_READ;
        }
        return result;
    }

    @Override
    public final int skipData(long timeUs) {
        // Nothing is skipped before the initial discontinuity is reported.
        if (parent.isPendingInitialDiscontinuity()) {
            return 0;
        }
        return childStream.skipData(timeUs);
    }
}
