package unnamed;

/**
 * The seek map of a FLAC stream with a seek table (kind 1): each seek point's sample number gives
 * its time, and its offset, counted from the first frame at firstFrameOffset, its position.
 */
public final class SeekMapImpl implements ConstraintsHolder {
    public final SegmentSource source;
    public final long firstFrameOffset;
    public final int kind;

    public SeekMapImpl(SegmentSource source, long firstFrameOffset, int kind) {
        this.source = source;
        this.firstFrameOffset = firstFrameOffset;
        this.kind = kind;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.source.getDurationUs();
    }

    /** The seek point at or before timeUs and the one after it; the same point twice when exact or last. */
    @Override
    public final RangePair getSeekPoints(long timeUs) {
        SegmentSource source = this.source;
        long[] samples = source.pointSampleNumbers;
        long[] offsets = source.pointOffsets;
        long target = timeUs * source.sampleRate / 1_000_000L;
        target = Math.max(0L, Math.min(target, source.totalSamples - 1));
        int index = Bundler.search(samples, target, true);
        SeekPoint point = seekPoint(samples[index], offsets[index]);
        if (point.timeUs == timeUs || index == samples.length - 1) {
            return new RangePair(point, point);
        }
        return new RangePair(point, seekPoint(samples[index + 1], offsets[index + 1]));
    }

    private SeekPoint seekPoint(long sampleNumber, long offset) {
        return new SeekPoint(sampleNumber * 1_000_000L / this.source.sampleRate, this.firstFrameOffset + offset);
    }
}
