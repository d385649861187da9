package unnamed;

import android.util.Log;

/**
 * Receive statistics of one stream: packets, bytes, lost sequence numbers and the time spent on
 * each packet (from startTime, set before the receive, to onPacketDone). They are logged every
 * 10 seconds and when the stream closes.
 */
public final class StreamMonitor {
    public final String name;
    public final ValueSupplier clock;
    /** When the current receive began, in the clock's nanoseconds. */
    public long startTime;
    public long packets;
    public long bytes;
    public long lost;
    public long busyNanos;
    public Integer lastSequence;
    public long lastReport;

    public StreamMonitor(String name, ValueSupplier clock) {
        this.name = name;
        this.clock = clock;
        this.lastReport = now();
    }

    private long now() {
        return ((Number) this.clock.get()).longValue();
    }

    /** A packet of length bytes arrived; sequence and timestamp are null when it had no RTP header. */
    public final void onPacket(int length, Integer sequence, Integer timestamp) {
        this.packets++;
        this.bytes += length;
        if (sequence != null) {
            Integer previous = this.lastSequence;
            if (previous != null) {
                // 16-bit sequence numbers wrap; a step other than 1 forward counts the packets skipped.
                int step = (sequence - previous) & 0xffff;
                if (step > 1 && step < 0x8000) {
                    this.lost += step - 1;
                }
            }
            this.lastSequence = sequence;
        }
    }

    /** The current packet was handled. */
    public final void onPacketDone() {
        long time = now();
        this.busyNanos += time - this.startTime;
        if (time - this.lastReport >= 10_000_000_000L) {
            report(time);
        }
    }

    /** The stream ended; final logs the last figures. */
    public final void close(boolean last) {
        if (last) {
            report(now());
        }
    }

    private void report(long time) {
        Log.i("xcertplay-usb", this.name + " packets=" + this.packets + " bytes=" + this.bytes + " lost=" + this.lost
                + " busyMs=" + this.busyNanos / 1_000_000L);
        this.lastReport = time;
    }
}
