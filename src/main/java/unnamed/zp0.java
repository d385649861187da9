package unnamed;

import java.nio.ByteBuffer;

/**
 * An input buffer of a decoder: the sample data in l, its time n (microseconds) and its flags
 * (1 end of stream, 2 decode only).
 */
public class zp0 {
    public static final int FLAG_END_OF_STREAM = 1;
    public static final int FLAG_DECODE_ONLY = 2;

    public final int replacementMode;
    public ByteBuffer l;
    public long n;
    public int flags;

    public zp0(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    /** Makes room for length bytes: with replacement allowed, a larger buffer replaces a short one. */
    public final void h(int length) {
        if (l == null) {
            l = ByteBuffer.allocate(length);
            return;
        }
        int needed = l.position() + length;
        if (l.capacity() >= needed) {
            return;
        }
        if (replacementMode == 0) {
            throw new IllegalStateException("Buffer too small (" + l.capacity() + " < " + needed + ")");
        }
        ByteBuffer larger = ByteBuffer.allocate(needed);
        l.flip();
        larger.put(l);
        l = larger;
    }

    public void clear() {
        flags = 0;
        if (l != null) {
            l.clear();
        }
    }
}
