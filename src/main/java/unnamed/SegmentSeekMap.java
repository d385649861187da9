/*
 * A seek map that always reports itself seekable and spans several tracks. getSeekPoints finds the
 * samples around the requested time in the primary track's index. It then lowers the byte
 * positions to the smallest ones any other track's index holds for those same times. It returns
 * one or two seek points.
 */
package unnamed;

public final class SegmentSeekMap implements ConstraintsHolder {
    public final long durationUs;
    public final TrackFormatInfo[] segments;
    public final int primaryIndex;

    public SegmentSeekMap(long durationUs, TrackFormatInfo[] segments, int primaryIndex) {
        this.durationUs = durationUs;
        this.segments = segments;
        this.primaryIndex = primaryIndex;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        TrackFormatInfo[] segments = this.segments;
        int length = segments.length;
        SeekPoint start = SeekPoint.START;
        // With no tracks, both points are the start point.
        if (length == 0) {
            return new RangePair(start, start);
        }
        int primary = this.primaryIndex;
        long firstTimeUs;
        long secondTimeUs;
        long secondPosition;
        long firstPosition;
        if (primary != -1) {
            SeekIndex index = segments[primary].config;
            // Tries the floor index for timeUs, then the ceiling index; if neither exists, both
            // points are the start point.
            int sample = index.findFloorIndex(timeUs);
            if (sample == -1) {
                sample = index.findCeilIndex(timeUs);
            }
            long[] timesUs = index.timesUs;
            long[] sortedTimesUs = index.sortedTimesUs;
            if (sample == -1) {
                return new RangePair(start, start);
            }
            firstTimeUs = sortedTimesUs[sample];
            firstPosition = timesUs[sample];
            // A second point is sought only when the chosen time is strictly before timeUs and the
            // sample is below frameRate - 1.
            if (firstTimeUs < timeUs && sample < index.frameRate - 1) {
                int next = index.findCeilIndex(timeUs);
                if (next != -1 && next != sample) {
                    secondTimeUs = sortedTimesUs[next];
                    secondPosition = timesUs[next];
                } else {
                    secondPosition = -1L;
                    secondTimeUs = -9223372036854775807L;
                }
            } else {
                secondPosition = -1L;
                secondTimeUs = -9223372036854775807L;
            }
        } else {
            // With no primary track, the requested time is used as is. Long.MAX_VALUE lets
            // Math.min take the smallest position of the other tracks, and it stays MAX_VALUE if
            // none has a sample.
            firstPosition = Long.MAX_VALUE;
            firstTimeUs = timeUs;
            secondPosition = -1L;
            secondTimeUs = -9223372036854775807L;
        }
        // Other tracks can only lower positions: a primary position of 500 and another track's 320
        // give 320.
        for (int i = 0; i < segments.length; i++) {
            if (i != primary) {
                SeekIndex index = segments[i].config;
                long[] timesUs = index.timesUs;
                int sample = index.findFloorIndex(firstTimeUs);
                if (sample == -1) {
                    sample = index.findCeilIndex(firstTimeUs);
                }
                if (sample != -1) {
                    firstPosition = Math.min(timesUs[sample], firstPosition);
                }
                // -9223372036854775807L marks a missing second seek point
                if (secondTimeUs != -9223372036854775807L) {
                    int secondSample = index.findFloorIndex(secondTimeUs);
                    if (secondSample == -1) {
                        secondSample = index.findCeilIndex(secondTimeUs);
                    }
                    if (secondSample != -1) {
                        secondPosition = Math.min(timesUs[secondSample], secondPosition);
                    }
                }
            }
        }
        SeekPoint first = new SeekPoint(firstTimeUs, firstPosition);
        // When there is no second time, the one point fills both ends of the pair.
        if (secondTimeUs == -9223372036854775807L) {
            return new RangePair(first, first);
        }
        SeekPoint second = new SeekPoint(secondTimeUs, secondPosition);
        return new RangePair(first, second);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
