/*
 * An index of media samples (times, sizes and flags) that answers floor and ceiling lookups by
 * time in microseconds. When isSorted is true, sortedTimesUs is searched directly. Otherwise
 * sortedIndices must list the positions of sortedTimesUs in ascending time order, and the search
 * runs over that ordering. Both lookups return a position in the sample arrays, or -1 when there
 * is no match.
 */
package unnamed;

public final class SeekIndex {
    public final long[] timesUs;
    public final int[] sampleSizes;
    public final int sampleCount;
    public final long[] sortedTimesUs;
    public final int[] flags;
    public final int[] sortedIndices;
    public final boolean isSorted;
    public final long durationUs;
    public final int frameRate;
    public final ParamsSnapshot track;

    public SeekIndex(ParamsSnapshot track, long[] timesUs, int[] sampleSizes, int sampleCount, long[] sortedTimesUs, int[] flags, int[] sortedIndices, boolean isSorted, long durationUs, int frameRate) {
        // Sizes, times and flags must be as long as sortedTimesUs; sortedIndices and sampleCount
        // are not checked.
        AppUtils.checkArgument(sampleSizes.length == sortedTimesUs.length);
        AppUtils.checkArgument(timesUs.length == sortedTimesUs.length);
        AppUtils.checkArgument(flags.length == sortedTimesUs.length);
        this.track = track;
        this.timesUs = timesUs;
        this.sampleSizes = sampleSizes;
        this.sampleCount = sampleCount;
        this.sortedTimesUs = sortedTimesUs;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.isSorted = isSorted;
        this.durationUs = durationUs;
        this.frameRate = frameRate;
        // This changes the caller's flags array in place.
        if (flags.length > 0) {
            // Mark the final entry.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    /**
     * Returns the last sample with a time at or below timeUs; among several equal times, it
     * returns the first of them. For the ordered times [10, 20, 20, 30], a query of 20 first lands
     * on position 2 and walks back to position 1, while a query of 5 returns -1.
     */
    public final int findFloorIndex(long timeUs) {
        if (this.sortedTimesUs.length > 0) {
            if (this.isSorted) {
                return Bundler.binarySearchFloor(this.sortedTimesUs, timeUs, false);
            }
            int found = -1;
            int high = this.sortedIndices.length - 1;
            int low = 0;
            while (low <= high) {
                // Computing low plus half the gap avoids the int overflow that low + high could
                // cause.
                int mid = ((high - low) / 2) + low;
                if (this.sortedTimesUs[this.sortedIndices[mid]] <= timeUs) {
                    found = mid;
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
            if (found == -1) {
                return -1;
            }
            long foundTimeUs = this.sortedTimesUs[this.sortedIndices[found]];
            if (foundTimeUs == timeUs) {
                while (found > 0 && this.sortedTimesUs[this.sortedIndices[found - 1]] == foundTimeUs) {
                    found--;
                }
            }
            return this.sortedIndices[found];
        }
        return -1;
    }

    /**
     * Returns the first sample with a time at or above timeUs; among equal times, it walks forward
     * to the last of them. For [10, 20, 20, 30], a query of 20 ends at position 2, a query of 15
     * stops at position 1, and a query of 35 returns -1.
     */
    public final int findCeilIndex(long timeUs) {
        if (this.sortedTimesUs.length > 0) {
            if (this.isSorted) {
                return Bundler.binarySearchCeil(this.sortedTimesUs, timeUs, true);
            }
            int found = -1;
            int high = this.sortedIndices.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = ((high - low) / 2) + low;
                if (this.sortedTimesUs[this.sortedIndices[mid]] >= timeUs) {
                    high = mid - 1;
                    found = mid;
                } else {
                    low = mid + 1;
                }
            }
            if (found == -1) {
                return -1;
            }
            long foundTimeUs = this.sortedTimesUs[this.sortedIndices[found]];
            if (foundTimeUs == timeUs) {
                while (found < this.sortedIndices.length - 1 && this.sortedTimesUs[this.sortedIndices[found + 1]] == foundTimeUs) {
                    found++;
                }
            }
            return this.sortedIndices[found];
        }
        return -1;
    }
}
