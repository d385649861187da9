package unnamed;

import android.util.Log;

/**
 * Statistics of a microphone capture: reads, frames, restarts and errors, and how long reads
 * waited. They are logged every 5 seconds and on a forced report (when the capture ends).
 */
public final class MicrophoneStats {
    /** Gives the time (a Long, in nanoseconds) the statistics are measured with. */
    public final ValueSupplier clock;
    /** When the current read began. */
    public long readStartTime;
    public long reads;
    public long bytesRead;
    public long readWaitNanos;
    public long frames;
    public int peak;
    public int restarts;
    public int errors;
    public String lastError;
    public long lastReport;

    public MicrophoneStats(ValueSupplier clock) {
        this.clock = clock;
        this.lastReport = now();
    }

    private long now() {
        return ((Number) this.clock.get()).longValue();
    }

    /** A read returned read bytes (negative: an AudioRecord error code). */
    public final void onRead(int read) {
        this.reads++;
        this.readWaitNanos += now() - this.readStartTime;
        if (read > 0) {
            this.bytesRead += read;
        }
    }

    public final void onRestart(int restarts) {
        this.restarts = restarts;
    }

    /** A full frame of 16-bit little-endian samples is to be sent; its peak level is kept. */
    public final void onFrame(byte[] frame) {
        this.frames++;
        for (int index = 0; index + 1 < frame.length; index += 2) {
            int sample = Math.abs((short) ((frame[index] & 0xff) | frame[index + 1] << 8));
            if (sample > this.peak) {
                this.peak = sample;
            }
        }
    }

    /** Logs the figures when forced or when 5 seconds passed since the last log. */
    public final void report(boolean force, CaptureStatsProvider provider) {
        long time = now();
        if (!force && time - this.lastReport < 5_000_000_000L) {
            return;
        }
        Log.i("xcertplay-usb", "microphone reads=" + this.reads + " bytes=" + this.bytesRead + " frames=" + this.frames
                + " peak=" + this.peak + " waitMs=" + this.readWaitNanos / 1_000_000L + " restarts=" + this.restarts
                + " errors=" + this.errors + (this.lastError != null ? " lastError=" + this.lastError : "")
                + " " + provider.describe());
        this.peak = 0;
        this.lastReport = time;
    }

    /** Counts a failure of kind error, with its exception or AudioRecord code when known. */
    public static void recordError(MicrophoneStats stats, MicrophoneError error, Throwable cause, Integer code, int mask) {
        stats.errors++;
        stats.lastError = error.name() + (code != null ? " code=" + code : "")
                + (cause != null ? " " + cause.getClass().getSimpleName() : "");
    }
}
