package unnamed;

import android.media.AudioRecord;
import android.media.AudioTimestamp;

/**
 * Clock of a microphone capture: after each read, the time (ns) at which the last frame read was
 * captured and how many frames have been read, so echo cancellation can line up the reference.
 */
public final class CaptureClock {
    public final int sampleRate;
    public long timestampNanos;
    public int framePosition;
    private final AudioTimestamp timestamp = new AudioTimestamp();

    public CaptureClock(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final void update(AudioRecord record, int frames) {
        framePosition += frames;
        if (record.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC) == AudioRecord.SUCCESS) {
            // The platform stamps one frame; move the stamp to the newest frame read.
            timestampNanos = timestamp.nanoTime + (framePosition - timestamp.framePosition) * 1_000_000_000L / sampleRate;
        } else {
            timestampNanos = System.nanoTime();
        }
    }
}
