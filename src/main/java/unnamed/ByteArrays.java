package unnamed;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public final class ByteArrays {
    /** The shared empty array. */
    public static final byte[] INITIAL = new byte[0];

    private ByteArrays() {
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }

    /** Content hash, consistent with content equality. */
    public static int hashOf(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
