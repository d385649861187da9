/*
 * ASN.1 OCTET STRING value with universal tag 4, built on a byte array. It compares and hashes by
 * content, exposes the bytes as a stream, and prints as '#' followed by the bytes in hex. toDlForm
 * and toDlCopy both wrap the same array in a new DefiniteOctetString.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public abstract class OctetString extends AsnPrimitive implements OctetStreamSource {
    public static final UniversalTag TYPE = new UniversalTag(OctetString.class, 4);

    public static final byte[] EMPTY_OCTETS = new byte[0];
    /**
     * Holds the array passed to the constructor, not a copy, so later changes by the caller show
     * in equality, hashing and output.
     */
    public final byte[] octets;

    public OctetString(byte[] string) {
        if (string == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        this.octets = string;
    }

    /**
     * Each call returns a fresh stream starting at the first byte.
     */
    @Override
    public final InputStream openStream() {
        return new ByteArrayInputStream(this.octets);
    }

    @Override
    public final AsnPrimitive open() {
        return this;
    }

    @Override
    public final boolean isEqualTo(AsnPrimitive c) {
        // Only another OctetString can match, and only when the byte contents are identical,
        // whatever the concrete subclass.
        if (!(c instanceof OctetString)) {
            return false;
        }
        OctetString that = (OctetString)c;
        return Arrays.equals(this.octets, that.octets);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(octets);
    }

    @Override
    public AsnPrimitive toDlForm() {
        return new DefiniteOctetString(octets);
    }

    @Override
    public AsnPrimitive toDlCopy() {
        return new DefiniteOctetString(octets);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("#");
        byte[] bytes = this.octets;
        HexTable hex = HexCodec.ENCODER;
        int size = bytes.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // Hex-encode in slices of 36 bytes through a fixed buffer
            int maxChunkSize = 36;
            int bufferSize = maxChunkSize * 2;
            byte[] buffer = new byte[bufferSize];
            for (int sliceOffset = 0; sliceOffset < size; ) {
                // Takes at most 36 bytes per slice, e.g. 80 bytes become slices of 36, 36 and 8,
                // filling 72, 72 and 16 buffer positions.
                int sliceSize = (((size - sliceOffset) > maxChunkSize) ? maxChunkSize : size - sliceOffset);
                int sliceEnd = sliceOffset + sliceSize;
                int bufferOffset = 0;
                for (int i = sliceOffset; i < sliceEnd; i++) {
                    byte input = bytes[i];
                    // High nibble first, then low: byte 0xAB writes hex.digits[10] and then
                    // hex.digits[11].
                    buffer[bufferOffset++] = hex.digits[(input & 0xFF) >>> 4];
                    buffer[bufferOffset++] = hex.digits[input & 0x0F];
                }
                outputStream.write(buffer, 0, bufferOffset);
                sliceOffset += sliceSize;
            }
        } catch (Exception e) {
            // Wraps any failure from encoding in a StateCauseException that keeps the original as
            // its cause.
            StateCauseException failure = new StateCauseException("exception encoding Hex string: " + e.getMessage(), 2);
            failure.cause = e;
            throw failure;
        }
        return builder.append(ByteStrings.fromBytes(outputStream.toByteArray())).toString();
    }
}
