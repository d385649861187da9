package unnamed;

/**
 * A FLAC stream's info for seeking: its sample rate, its total sample count (0 when unknown) and
 * its seek table, the sample number of each seek point and the point's byte offset from the
 * first frame.
 */
public final class SegmentSource {
    public final int sampleRate;
    public final long totalSamples;
    public final long[] pointSampleNumbers;
    public final long[] pointOffsets;

    public SegmentSource(int sampleRate, long totalSamples, long[] pointSampleNumbers, long[] pointOffsets) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
        this.pointSampleNumbers = pointSampleNumbers;
        this.pointOffsets = pointOffsets;
    }

    /** The stream's duration in microseconds, -9223372036854775807 when the sample count is unknown. */
    public final long getDurationUs() {
        return this.totalSamples == 0 ? -9223372036854775807L : this.totalSamples * 1_000_000L / this.sampleRate;
    }
}
