package unnamed;

/**
 * Estimates a fixed frame rate from consecutive frame times (us). getPositionUs gives the
 * estimated frame duration in ns once 15 consecutive frames agree within 1 ms (Long.MIN_VALUE + 1
 * before), and lastSystemTimeUs counts the frames since the estimate started.
 */
public final class MediaClock {
    private static final int SYNC_FRAMES = 15;
    private static final long MAX_DEVIATION_NS = 1_000_000L;

    public long lastSystemTimeUs;
    private long lastFrameTimeNs = -9223372036854775807L;
    private long firstFrameTimeNs = -9223372036854775807L;
    private long lastDurationNs = -9223372036854775807L;
    private int matchingFrames;

    public final void updatePosition(long frameTimeUs) {
        long frameTimeNs = frameTimeUs * 1000L;
        if (lastFrameTimeNs != -9223372036854775807L) {
            long durationNs = frameTimeNs - lastFrameTimeNs;
            if (lastDurationNs != -9223372036854775807L && Math.abs(durationNs - lastDurationNs) <= MAX_DEVIATION_NS) {
                matchingFrames++;
            } else {
                // The cadence broke: the estimate restarts from this frame.
                matchingFrames = 0;
                firstFrameTimeNs = lastFrameTimeNs;
                lastSystemTimeUs = 0L;
            }
            lastDurationNs = durationNs;
            lastSystemTimeUs++;
        } else {
            firstFrameTimeNs = frameTimeNs;
        }
        lastFrameTimeNs = frameTimeNs;
    }

    public final long getPositionUs() {
        if (matchingFrames < SYNC_FRAMES || lastSystemTimeUs == 0) {
            return -9223372036854775807L;
        }
        return (lastFrameTimeNs - firstFrameTimeNs) / lastSystemTimeUs;
    }
}
