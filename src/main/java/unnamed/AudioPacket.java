package unnamed;

import java.util.Arrays;

/** One packet of audio: its bytes and its RTP timestamp (0 when the source has none). */
public final class AudioPacket {
    public final byte[] data;
    public final long timestamp;

    /** Copies the first length bytes of payload. */
    public AudioPacket(byte[] payload, int length) {
        this.data = Arrays.copyOf(payload, length);
        this.timestamp = 0L;
    }

    public AudioPacket(long timestamp, byte[] data) {
        this.data = data;
        this.timestamp = timestamp;
    }
}
