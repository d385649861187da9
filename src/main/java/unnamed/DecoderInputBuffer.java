package unnamed;

/** A decoder input buffer (Buffer2) that also knows its index in the decoder's queue. */
public class DecoderInputBuffer extends Buffer2 {
    /** The buffer's index in its decoder's queue. */
    public long queueIndex;

    public DecoderInputBuffer(int replacementMode) {
        super(replacementMode);
    }

    /** Makes room to write length more bytes, keeping what was written. */
    public final void ensureCapacity(int length) {
        ensureSpaceForWrite(length);
    }
}
