package unnamed;

import java.util.Arrays;

/**
 * Decoder statistics, changed under this object's monitor. takeReport gives a summary about every
 * ten seconds and starts a new window.
 */
public final class DecoderStats {
    private static final long REPORT_INTERVAL_NANOS = 10_000_000_000L;

    public final String label;
    public final NanoClock clock = NanoClock.INSTANCE;
    public long lastNanos;
    public long maxGap;
    public long latencyCount;
    public long latencySum;
    public long latencyMax;
    public long frames;
    public long bytes;
    public long recoveries;
    public long droppedFrames;
    public long renderedFrames;
    public long smoothedDelay;
    /** Decode latencies of the window, in microseconds. */
    public final int[] latencyHist = new int[512];
    public int latencyHistCount;
    private long windowStart;

    public DecoderStats(String label) {
        this.label = label;
    }

    /** The window's summary once the interval has passed, else null. */
    public final synchronized String takeReport() {
        long now = ((Number) clock.provide()).longValue();
        if (windowStart == 0L) {
            windowStart = now;
            return null;
        }
        long elapsed = now - windowStart;
        if (elapsed < REPORT_INTERVAL_NANOS) {
            return null;
        }
        StringBuilder sb = new StringBuilder("video stats").append(label)
                .append(" fps=").append(frames * 1_000_000_000L / elapsed)
                .append(" kbps=").append(bytes * 8L * 1_000_000L / elapsed)
                .append(" rendered=").append(renderedFrames)
                .append(" dropped=").append(droppedFrames)
                .append(" recoveries=").append(recoveries)
                .append(" maxGapMs=").append(maxGap / 1_000_000L)
                .append(" delayMs=").append(smoothedDelay / 1_000_000L);
        if (latencyHistCount > 0) {
            int[] sorted = Arrays.copyOf(latencyHist, latencyHistCount);
            Arrays.sort(sorted);
            sb.append(" decodeUs p50=").append(sorted[(sorted.length - 1) / 2])
                    .append(" p90=").append(sorted[(sorted.length - 1) * 9 / 10])
                    .append(" max=").append(sorted[sorted.length - 1]);
        }
        if (latencyCount > 0) {
            sb.append(" negotiationMs avg=").append(latencySum / latencyCount / 1_000_000L)
                    .append(" max=").append(latencyMax / 1_000_000L);
        }
        windowStart = now;
        maxGap = 0L;
        frames = 0L;
        bytes = 0L;
        droppedFrames = 0L;
        renderedFrames = 0L;
        recoveries = 0L;
        latencyHistCount = 0;
        return sb.toString();
    }
}
