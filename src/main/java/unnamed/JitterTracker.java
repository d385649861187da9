/*
 * addSample takes one timestamp per call. The first call fixes a start, the second sets the
 * reference interval, and each later interval is compared with that reference within a tolerance
 * of 1000000. isStable is true once more than 15 samples have arrived and no slot is flagged.
 */
package unnamed;

import java.util.Arrays;

// Tracks whether sample intervals stay close to the first interval over a rolling window of 15.
public final class JitterTracker {
    public int outlierCount;
    public long sampleCount;
    public long sumIntervals;
    public long lastTimestamp;

    public long validCount;
    public long firstInterval;

    public long firstTimestamp;
    /**
     * One flag per slot, indexed by sampleCount % 15. outlierCount equals the number of true
     * flags.
     */
    public final boolean[] outlierFlags = new boolean[15];

    public final boolean isStable() {
        return this.sampleCount > 15 && this.outlierCount == 0;
    }

    public final void addSample(long nowMs) {
        int index;
        long interval = 0;
        if (this.sampleCount == 0) {
            this.firstTimestamp = nowMs;
        } else if (this.sampleCount == 1) {
            interval = nowMs - this.firstTimestamp;
            this.firstInterval = interval;
            this.sumIntervals = interval;
            this.validCount = 1L;
        } else {
            interval = nowMs - this.lastTimestamp;
            index = (int) (this.sampleCount % 15);
            // For example, with firstInterval 16000000, an interval of 16800000 differs by 800000
            // and passes, while 17200000 differs by 1200000 and flags the slot.
            if (Math.abs(interval - this.firstInterval) <= 1000000) {
                this.validCount++;
                this.sumIntervals += interval;
                // A good interval clears a flag only in its own slot, so an outlier stays counted
                // until that slot comes round again 15 samples later.
                if (this.outlierFlags[index]) {
                    this.outlierFlags[index] = false;
                    this.outlierCount--;
                }
            } else if (!this.outlierFlags[index]) {
                this.outlierFlags[index] = true;
                this.outlierCount++;
            }
        }
        this.sampleCount++;
        this.lastTimestamp = nowMs;
    }

    /**
     * firstInterval and the timestamps are left as they are, but with sampleCount at 0 the next
     * two samples set them again.
     */
    public final void reset() {
        this.sampleCount = 0L;
        this.validCount = 0L;
        this.sumIntervals = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
