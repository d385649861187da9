package unnamed;

/**
 * A stream that cannot seek: every time maps to startPosition, the byte where the media starts.
 * The duration is in microseconds, -9223372036854775807 when unknown.
 */
public final class UnseekableSeekMap implements ConstraintsHolder {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekMap() {
        this(-9223372036854775807L, 0L);
    }

    public UnseekableSeekMap(long durationUs) {
        this(durationUs, 0L);
    }

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        SeekPoint point = this.startPosition == 0L ? SeekPoint.START : new SeekPoint(0L, this.startPosition);
        return new RangePair(point, point);
    }
}
