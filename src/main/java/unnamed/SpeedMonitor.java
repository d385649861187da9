/*
 * Measures transfer speed from the byte counters bytesReceived and bytesSent, and turns a rolling
 * history of download speed and stream counts into a stable speed tier. sample must be called
 * repeatedly. It drains the counters at most once every 300 ms, converts them to bytes per second,
 * and changes the tier only after the new tier repeats over enough samples. All of the state is
 * static, so every caller shares it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SpeedMonitor {
    public static final AtomicLong bytesReceived = new AtomicLong(0);
    public static final AtomicLong bytesSent = new AtomicLong(0);
    public static final AtomicLong lastSampleTime = new AtomicLong(0);
    public static volatile long downloadSpeed = 0;
    public static volatile long uploadSpeed = 0;
    /**
     * Six-slot ring buffers: each index holds one download speed and the maxStreams value recorded
     * in the same sample.
     */
    public static final long[] speedHistory = new long[6];
    public static final int[] countHistory = new int[6];
    public static int historyIndex = 0;
    public static int historyCount = 0;
    public static volatile int speedTier = -1;
    public static int pendingTier = -1;
    public static int tierStreak = 0;
    public static volatile long averageSpeed = 0L;
    public static volatile boolean hasSample = false;
    
    /**
     * Examples: 1536 gives "1 KB/s" because the KB branch uses integer division, 1572864 gives
     * "1.5 MB/s", 500 gives "500 B/s", and zero or a negative value gives "0 KB/s".
     */
    public static String formatSpeed(long bytesPerSec) {
        if (bytesPerSec <= 0) return "0 KB/s";
        if (bytesPerSec >= 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB/s", bytesPerSec / (1024.0 * 1024.0));
        }
        if (bytesPerSec >= 1024) {
            return new StringBuilder().append(bytesPerSec / 1024).append(" KB/s").toString();
        }
        return bytesPerSec + " B/s";
    }

    public static void sample(int maxStreams, boolean isActive) {
        long now = SystemClock.elapsedRealtime();
        long lastSample = lastSampleTime.get();
        long elapsed = now - lastSample;
        // Calls that come sooner than 300 ms after the last one return without touching the
        // counters, so bytes keep adding up until a full interval has passed.
        if (lastSample != 0) {
            if (elapsed < 300) {
                return;
            }
        }
        lastSampleTime.set(now);
        
        long totalRx = bytesReceived.getAndSet(0);
        long totalTx = bytesSent.getAndSet(0);
        
        // On the first call the counters are drained only to set a baseline, because there is no
        // earlier time to divide by.
        if (lastSample == 0) {
            return;
        }
        
        if (elapsed <= 0) {
            return;
        }
        
        // Bytes per elapsed millisecond, scaled to seconds: 600000 bytes in 400 ms gives 1500000
        // B/s.
        downloadSpeed = (totalRx * 1000L) / elapsed;
        uploadSpeed = (totalTx * 1000L) / elapsed;
        
        // When inactive, the speeds are still updated, but the history and tier state are reset.
        if (!isActive) {
            historyIndex = 0;
            historyCount = 0;
            speedTier = -1;
            pendingTier = -1;
            tierStreak = 0;
            averageSpeed = 0L;
            hasSample = false;
            return;
        }
        
        speedHistory[historyIndex] = downloadSpeed;
        countHistory[historyIndex] = maxStreams;
        historyIndex = (historyIndex + 1) % 6;
        if (historyCount < 6) {
            historyCount++;
        }
        
        long sum = 0;
        int count = 0;
        int streamSum = 0;
        
        // Only slots with a positive stream count are averaged. historyCount stops at 6 while the
        // index wraps, so this reads the last six samples at most.
        for (int i = 0; i < historyCount; i++) {
            int streams = countHistory[i];
            if (streams > 0) {
                count++;
                sum += speedHistory[i];
                streamSum += streams;
            }
        }
        
        // At least two qualifying samples are needed before any tier is set.
        if (count < 2) {
            averageSpeed = 0L;
            speedTier = -1;
            pendingTier = -1;
            tierStreak = 0;
            return;
        }
        
        long average = sum / count;
        int avgStreams = streamSum / count;
        hasSample = true;
        averageSpeed = average;
        
        int newTier;
        // Fewer than 15 average streams gives tier 2. At least 25 streams with an average below 60
        // KB/s, or at 150 KB/s or above, gives tier 0. Anything else gives tier 1, e.g. 30 streams
        // at 100 KB/s.
        if (avgStreams < 15) {
            newTier = 2;
        } else if (avgStreams >= 25 && (average < 60 * 1024 || average >= 150 * 1024)) {
            newTier = 0;
        } else {
            newTier = 1;
        }
        
        if (newTier == speedTier) {
            pendingTier = -1;
            tierStreak = 0;
            return;
        }
        
        if (newTier != pendingTier) {
            pendingTier = newTier;
            tierStreak = 1;
        } else {
            tierStreak++;
        }
        
        int requiredStreak = 2;
        // Equal tiers already returned above, so this is a move to a lower tier number from an
        // established tier, and it needs four matching samples in a row; a first tier or a higher
        // number needs two.
        boolean isDowngrade = speedTier != -1 && newTier <= speedTier;
        if (isDowngrade) {
            requiredStreak = 4;
        }
        
        if (tierStreak >= requiredStreak) {
            speedTier = newTier;
            pendingTier = -1;
            tierStreak = 0;
        }
    }
}
