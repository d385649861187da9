package unnamed;

/**
 * A seek map for media that starts startOffset bytes into the stream: the wrapped map's seek
 * points are moved by startOffset, and everything else is passed through.
 */
public final class SeekMapWrapper implements ConstraintsHolder {
    public final ConstraintsHolder seekMap;
    public final long startOffset;

    public SeekMapWrapper(ConstraintsHolder seekMap, long startOffset) {
        this.seekMap = seekMap;
        this.startOffset = startOffset;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekMap.isSeekable();
    }

    @Override
    public final long getDurationUs() {
        return this.seekMap.getDurationUs();
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        RangePair points = this.seekMap.getSeekPoints(timeUs);
        SeekPoint first = new SeekPoint(points.first.timeUs, points.first.position + this.startOffset);
        SeekPoint second = new SeekPoint(points.second.timeUs, points.second.position + this.startOffset);
        return new RangePair(first, second);
    }
}
