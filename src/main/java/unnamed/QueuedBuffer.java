package unnamed;

import android.media.MediaCodec;

/**
 * One input buffer waiting to be queued to a codec; holders are reused through
 * CodecWrapper.BUFFER_POOL.
 */
public final class QueuedBuffer {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
