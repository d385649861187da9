/*
 * Encodable value wrapping a raw byte array, compared and hashed by content and written as a
 * primitive element with tag number 22.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends EncodableValue {
    public final byte[] bytes;

    public BytesValue(byte[] bytes) {
        // The array is kept by reference, so later changes the caller makes to it show through
        // here.
        this.bytes = bytes;
    }

    @Override
    public final boolean valueEquals(EncodableValue other) {
        // A value of any other subclass is never equal, even if it holds the same bytes.
        if (!(other instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((BytesValue) other).bytes);
    }

    @Override
    public final void encode(Chunk out, boolean withTag) throws IOException {
        out.writeEncoded(22, withTag, this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return FutureUtils.hashBytes(this.bytes);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Chunk.lengthOf(this.bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return ByteStrings.toText(this.bytes);
    }
}
