package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One encrypted RTP audio stream from the phone (DispatchRunnable5 kind 2 receives it): its
 * stream type and key, the counters of what arrived, and whether it was closed.
 */
public final class AudioReceiver {
    public final int type;
    public final byte[] key;
    /** Gives the time (a Long, in nanoseconds) the receive statistics are measured with. */
    public final ValueSupplier timeSource;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final AtomicInteger packetCount = new AtomicInteger();
    public final AtomicInteger decryptedCount = new AtomicInteger();
    public final AtomicInteger authFailures = new AtomicInteger();
    /** Set once the first packet decrypted. */
    public volatile boolean started;

    public AudioReceiver(int type, byte[] key, ValueSupplier timeSource) {
        this.type = type;
        this.key = key;
        this.timeSource = timeSource;
    }

    /** The RTP timestamp: bytes 4..7 of the header, big-endian. */
    public static int readTimestamp(byte[] packet) {
        return (packet[4] & 0xff) << 24 | (packet[5] & 0xff) << 16 | (packet[6] & 0xff) << 8 | packet[7] & 0xff;
    }
}
