package unnamed;

import java.nio.ByteBuffer;

/**
 * Input buffer of a sample: its data, presentation time (us) and flags (4 end of stream).
 * The mode says whether data is allocated (1 normal, 2 direct, 0 none).
 */
public class Buffer2 {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;
    /** The sample cannot be decrypted until its keys arrive. */
    public boolean waitingForKeys;

    public Buffer2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Forgets flags and time and empties the data for the next sample. */
    public void clear() {
        flags = 0;
        timeUs = 0L;
        waitingForKeys = false;
        if (data != null) {
            data.clear();
        }
    }

    /** Makes data readable from its start up to what was written. */
    public final void flip() {
        if (data != null) {
            data.flip();
        }
    }

    /** Makes sure data can take length more bytes, replacing it with a larger buffer when needed. */
    public final void ensureSpaceForWrite(int length) {
        ByteBuffer current = data;
        if (current == null) {
            data = allocate(length);
            return;
        }
        int needed = current.position() + length;
        if (current.capacity() >= needed) {
            return;
        }
        ByteBuffer larger = allocate(needed);
        current.flip();
        larger.put(current);
        data = larger;
    }

    private ByteBuffer allocate(int size) {
        if (bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        if (bufferReplacementMode == 1) {
            return ByteBuffer.allocate(size);
        }
        throw new IllegalStateException("Buffer too small (" + (data == null ? 0 : data.capacity()) + " < " + size + ")");
    }
}
