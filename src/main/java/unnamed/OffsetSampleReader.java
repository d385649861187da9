package unnamed;

/** A sample stream of a period whose times are shifted: the outer times are the inner ones plus offset (us). */
public final class OffsetSampleReader implements SampleReader {
    public final SampleReader inner;
    public final long offset;

    public OffsetSampleReader(SampleReader inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }
}
