package unnamed;

/**
 * Turns 33-bit MPEG 90 kHz timestamps into sample times in microseconds: it unwraps the
 * timestamp around the last one seen and shifts the first sample to [firstSampleTimestampUs]
 * (MODE_NO_OFFSET keeps times as they are).
 */
public final class TimestampMapper {
    public static final long MODE_NO_OFFSET = Long.MAX_VALUE;
    // "No time" marker shared with the player.
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long WRAP = 1L << 33;

    private final long firstSampleTimestampUs;
    private long timestampOffsetUs = TIME_UNSET;
    private long lastUnadjustedTimestampUs = TIME_UNSET;

    public TimestampMapper(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The sample time of a 90 kHz timestamp. */
    public final synchronized long toTime(long pts90k) {
        if (pts90k == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastUnadjustedTimestampUs != TIME_UNSET) {
            long lastPts = lastUnadjustedTimestampUs * 90000L / 1000000L;
            long closestWrapCount = (lastPts + (WRAP / 2)) / WRAP;
            long below = pts90k + WRAP * (closestWrapCount - 1);
            long above = below + WRAP;
            pts90k = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        long timeUs = pts90k * 1000000L / 90000L;
        if (timestampOffsetUs == TIME_UNSET) {
            timestampOffsetUs = firstSampleTimestampUs == MODE_NO_OFFSET ? 0 : firstSampleTimestampUs - timeUs;
        }
        lastUnadjustedTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }
}
