package unnamed;

/**
 * A sample stream of a period whose times are shifted: the outer times are the inner ones plus
 * offset (us).
 */
public final class OffsetSampleReader implements SampleStream {
    public final SampleStream inner;
    public final long offset;

    public OffsetSampleReader(SampleStream inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public boolean isReady() {
        return inner.isReady();
    }

    @Override
    public void maybeThrowError() {
        inner.maybeThrowError();
    }

    /** A sample read (result -4) gets the offset added to its time. */
    @Override
    public int readData(FormatHolder formatHolder, Buffer2 buffer, int flags) {
        int result = inner.readData(formatHolder, buffer, flags);
        if (result == -4) {
            buffer.timeUs += offset;
        }
        return result;
    }

    @Override
    public int skipData(long timeUs) {
        return inner.skipData(timeUs - offset);
    }
}
