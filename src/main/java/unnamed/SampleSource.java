package unnamed;

/**
 * A decoder fed through pooled buffers: take an input buffer, fill it and return it, then read
 * the outputs as they become ready.
 */
public interface SampleSource {
    /** A free input buffer to fill, null when all are in use. */
    Object dequeueBuffer();

    /** Queues the input buffer last handed out by dequeueBuffer. */
    void returnBuffer(Buffer2 sample);

    /** The next ready output, null when none is ready. */
    DecoderOutputBuffer readOutput();

    /** Inputs before this time (us) are dropped instead of decoded. */
    void setSeekTime(long time);

    void setPlaybackPosition(long position);

    void flush();

    void release();
}
