package unnamed;

import java.nio.ByteBuffer;

/**
 * An input buffer of a decoder: the sample data, its time (us) and flags (4 marks the end of the
 * stream). replacementMode 1 lets ensureCapacity replace a too small buffer with a heap buffer,
 * 2 with a direct one; 0 fails instead.
 */
public class DecoderInputBuffer {
    public final int replacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;
    /** The buffer's index in its decoder's queue. */
    public int queueIndex;

    public DecoderInputBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes room to write length more bytes, keeping what was written. */
    public void ensureCapacity(int length) {
        ByteBuffer current = data;
        if (current == null) {
            data = allocate(length);
            return;
        }
        int position = current.position();
        int required = position + length;
        if (current.capacity() >= required) {
            return;
        }
        ByteBuffer larger = allocate(required);
        larger.order(current.order());
        if (position > 0) {
            current.flip();
            larger.put(current);
        }
        data = larger;
    }

    /** Makes the written bytes readable. */
    public final void flip() {
        if (data != null) {
            data.flip();
        }
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }

    private ByteBuffer allocate(int capacity) {
        if (replacementMode == 1) {
            return ByteBuffer.allocate(capacity);
        }
        if (replacementMode == 2) {
            return ByteBuffer.allocateDirect(capacity);
        }
        int current = data == null ? 0 : data.capacity();
        throw new IllegalStateException("Buffer too small (" + current + " < " + capacity + ")");
    }
}
