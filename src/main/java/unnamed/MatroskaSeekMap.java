/*
 * Builds a ChunkIndex seek table from the cue points of one track. Each cue gives a time and a
 * cluster position. The size and duration of a chunk are the differences between neighbouring
 * cues, and the last kept cue runs to the end of the segment and the total duration. When the
 * track has no cues, seekTable stays null, isSeekable is false, and getSeekPoints returns a START
 * pair.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class MatroskaSeekMap implements ConstraintsHolder {

    public final SparseArray cuePoints;
    public final long duration;
    public final int trackId;
    public final ChunkIndex seekTable;

    @Override
    public final boolean isSeekable() {
        final int track = this.trackId;
        final List cueList = (List) this.cuePoints.get(track);
        return cueList != null && !cueList.isEmpty();
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        final ChunkIndex table = this.seekTable;
        if (table != null) {
            return table.getSeekPoints(timeUs);
        }
        final SeekPoint start = SeekPoint.START;
        return new RangePair(start, start);
    }

    @Override
    public final long getDurationUs() {
        return this.duration;
    }

    public MatroskaSeekMap(SparseArray cuePoints, long duration, int trackId, long timecodeScale, long segmentContentStartOffset) {
        super();
        this.cuePoints = cuePoints;
        this.duration = duration;
        this.trackId = trackId;
        final List cueList = (List) cuePoints.get(trackId);
        ChunkIndex table;
        if (cueList != null && !cueList.isEmpty()) {
            final int count = cueList.size();
            int[] sizes = new int[count];
            long[] offsets = new long[count];
            long[] durationsUs = new long[count];
            long[] timesUs = new long[count];

            for (int index = 0; index < count; ++index) {
                final CuePoint cue = (CuePoint) cueList.get(index);
                timesUs[index] = cue.timeUs;
                offsets[index] = cue.clusterPosition;
            }

            final int lastIndex = count - 1;
            // Example: cues at times 0 and 2000000 with offsets 100 and 5100 give a first chunk of
            // 5000 bytes lasting 2000000.
            for (int index = 0; index < lastIndex; ++index) {
                final int next = index + 1;
                sizes[index] = (int) (offsets[next] - offsets[index]);
                durationsUs[index] = timesUs[next] - timesUs[index];
            }

            // Last cue point that starts before the total duration
            int last;
            // Steps back over cues at or after the total duration, stopping at index 0 at the
            // latest.
            for (last = lastIndex; last > 0 && timesUs[last] >= duration; --last) {
            }

            // The final chunk runs from its offset to the sum of the timecodeScale and
            // segmentContentStartOffset arguments; for example an offset of 100 and a sum of 9100
            // give 9000.
            sizes[last] = (int) (timecodeScale + segmentContentStartOffset - offsets[last]);
            durationsUs[last] = duration - timesUs[last];
            // The arrays are cut to last + 1 entries; for example with 5 cues and last at 2, three
            // are kept.
            if (last < lastIndex) {
                LogWrapper.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                last = last + 1;
                sizes = Arrays.copyOf(sizes, last);
                offsets = Arrays.copyOf(offsets, last);
                durationsUs = Arrays.copyOf(durationsUs, last);
                timesUs = Arrays.copyOf(timesUs, last);
            }

            table = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
        } else {
            table = null;
        }

        this.seekTable = table;
    }
}
