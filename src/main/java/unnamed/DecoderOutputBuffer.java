package unnamed;

/**
 * A decoded output: its presentation time, the decoded content and its time offset, with flags
 * (4 end of stream). release hands it back to its owner for reuse.
 */
public final class DecoderOutputBuffer {
    public BufferParams owner;
    public long presentationTimeUs;
    public Object content;
    public long offsetUs;
    public int flags;

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    public final void clear() {
        this.flags = 0;
        this.presentationTimeUs = 0L;
        this.content = null;
        this.offsetUs = 0L;
    }

    public final void release() {
        this.owner.accept(this);
    }
}
