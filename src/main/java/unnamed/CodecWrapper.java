package unnamed;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a codec from a handler thread (ServiceMessageHandler kind 0): the
 * codec, the first error raised while queueing (rethrown to the caller later), the condition
 * opened when the queue has drained, and the pool of reusable buffer holders.
 */
public final class CodecWrapper {
    /** Below API 31 secure queueing is serialized across all codecs. */
    public static final Object QUEUE_LOCK = new Object();
    public static final ArrayDeque<QueuedBuffer> BUFFER_POOL = new ArrayDeque<>();

    public final MediaCodec codec;
    public final AtomicReference pendingException = new AtomicReference();
    public final ConditionVariable condition = new ConditionVariable();

    public CodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }
}
