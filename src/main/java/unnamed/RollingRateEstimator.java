/*
 * Tracks queued TimedSample entries against a 32-bit timestamp extended to 64 bits. Each valueAt
 * call removes samples whose end time has been reached and keeps running maxima of their two
 * values. It can also report the value of the sample now in effect.
 */
package unnamed;

public final class RollingRateEstimator {
    public final ArrayDequeLike pending = new ArrayDequeLike();
    public double maxEnd;
    public long lastLow32;
    public double maxEndAlt;
    public long highBits;

    public final synchronized double valueAt(int rtpTimestamp, boolean fill) {
        long low = rtpTimestamp & 0xffffffffL;
        long last = lastLow32;
        // the 32-bit timestamp wrapped around
        if (low < last && last - low > 2147483648L) {
            // For example, if the last value was 4294967000 and the new one is 100, the drop
            // exceeds 2^31, so highBits grows by 2^32 and abs becomes 4294967396.
            highBits += 4294967296L;
        }
        lastLow32 = low;
        long abs = highBits + low;
        for (; ; ) {
            ArrayDequeLike queue = pending;
            boolean empty = queue.isEmpty();
            TimedSample head = (TimedSample) (empty ? null : queue.elements[queue.head]);
            if (head == null) {
                break;
            }
            if (head.endTime > abs) {
                break;
            }
            TimedSample removed = (TimedSample) pending.removeFirst();
            maxEnd = Math.max(maxEnd, removed.value);
            maxEndAlt = Math.max(maxEndAlt, removed.altValue);
        }
        ArrayDequeLike queue = pending;
        TimedSample timedSample = (TimedSample) (queue.isEmpty() ? null : queue.elements[queue.head]);
        // The head's value is returned only when fill is set and its start time has been reached;
        // otherwise the result is 0.0.
        return fill && timedSample != null && abs >= timedSample.startTime ? timedSample.value : 0.0;
    }
}
