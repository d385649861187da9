package unnamed;

import android.util.SparseArray;

/**
 * Seek map built from per-track keyframe tables. Every seek lands exactly on a keyframe, so both
 * ends of the returned range are the same point.
 */
public final class SeekTable implements ConstraintsHolder {

    /** Per-track keyframe times, keyed by track id. */
    public final SparseArray keyFrameTimes;

    /** Per-track keyframe positions, parallel to {@code keyFrameTimes}. */
    public final SparseArray keyFramePositions;

    public final long durationUs;

    /** Position used when the table is empty or the requested time precedes the first keyframe. */
    public final long fallbackPosition;

    /** Track whose tables are used for lookups. */
    public final int trackId;

    public SeekTable(SparseArray keyFrameTimes,
                     SparseArray keyFramePositions,
                     long durationUs,
                     long fallbackPosition,
                     int trackId) {
        this.keyFrameTimes = keyFrameTimes;
        this.keyFramePositions = keyFramePositions;
        this.durationUs = durationUs;
        this.fallbackPosition = fallbackPosition;
        this.trackId = trackId;
    }

    /**
     * Always seekable.
     */
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public RangePair getSeekPoints(long timeUs) {
        // Times must be ascending and parallel to positions, index for index, for the floor search
        // below.
        long[] timesUs = (long[]) keyFrameTimes.get(trackId);
        long[] positions = (long[]) keyFramePositions.get(trackId);

        // Missing tables for the track: look again, then fall back to the first stored tables.
        if (timesUs == null || positions == null) {
            timesUs = (long[]) keyFrameTimes.get(trackId);
            positions = (long[]) keyFramePositions.get(trackId);
            if (timesUs == null || positions == null) {
                // Uses the entry at index 0, which in a SparseArray is the smallest track id
                // stored.
                timesUs = (long[]) keyFrameTimes.valueAt(0);
                positions = (long[]) keyFramePositions.valueAt(0);
            }
        }

        int index;
        if (timesUs.length != 0 && timeUs >= timesUs[0]) {
            // Index of the last keyframe at or before timeUs.
            index = Bundler.binarySearchFloor(timesUs, timeUs, true);
        } else {
            // Empty table or time before the first keyframe: seek to the start.
            SeekPoint start = new SeekPoint(0L, fallbackPosition);
            return new RangePair(start, start);
        }

        // Example: times {0, 2000000, 4000000} and timeUs 3000000 give index 1, so the point is
        // (2000000, positions[1]).
        SeekPoint point = new SeekPoint(timesUs[index], positions[index]);
        return new RangePair(point, point);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
