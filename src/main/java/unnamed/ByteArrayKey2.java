/*
 * Wraps a byte array so that it can serve as a hash key compared by content rather than by
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey2 {
    public final byte[] bytes;
    public final int hash;

    public ByteArrayKey2(byte[] bytes) {
        // The hash is taken once, here, so the array must not change afterwards or hashCode and
        // equals stop agreeing.
        this.hash = FutureUtils.hashBytes(bytes);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ByteArrayKey2) && Arrays.equals(this.bytes, ((ByteArrayKey2) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
