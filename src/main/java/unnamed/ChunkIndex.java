package unnamed;

/**
 * The chunks of a media stream: size and byte offset, duration and start time (us) of each. The
 * chunk start times also serve as seek points.
 */
public final class ChunkIndex {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durations;
    public final long[] times;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durations, long[] times) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.times = times;
    }

    /** The index of the last chunk starting at or before timeUs; 0 when timeUs is before the first. */
    public final int getChunkIndex(long timeUs) {
        return Bundler.binarySearchFloor(this.times, timeUs, true, true);
    }

    /**
     * The chunk start at or before timeUs and the next one; both are the same point when timeUs is
     * at or before that start, or the chunk is the last.
     */
    public final RangePair getSeekPoints(long timeUs) {
        int index = getChunkIndex(timeUs);
        SeekPoint first = new SeekPoint(this.times[index], this.offsets[index]);
        if (first.timeUs >= timeUs || index == this.times.length - 1) {
            return new RangePair(first, first);
        }
        SeekPoint second = new SeekPoint(this.times[index + 1], this.offsets[index + 1]);
        return new RangePair(first, second);
    }
}
