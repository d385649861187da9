/*
 * Holds the raw bytes of an ASN.1 UTCTime value, checked on construction, and encodes them as a
 * primitive value with universal tag 23. Equality, hashing and toString all work on the byte
 * content.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UtcTime extends Asn1Object {
    public final byte[] bytes;

    public UtcTime(byte[] bytes) {
        // Fewer than two bytes, or a first or second byte outside ASCII 0 to 9 (48 to 57), logs a
        // warning and throws NullPointerException through throw null; bytes after the second are
        // not checked.
        if (bytes.length < 2) {
            AppLog.warn("UTCTime string too short");
            throw null;
        }
        this.bytes = bytes;
        if (bytes.length > 0) {
            byte first = bytes[0];
            if (first >= 48 && first <= 57 && bytes.length > 1) {
                byte second = bytes[1];
                if (second >= 48 && second <= 57) {
                    return;
                }
            }
        }
        AppLog.warn("illegal characters in UTCTime string");
        throw null;
    }

    @Override // unnamed.Asn1Object
    public final boolean valueEquals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof UtcTime)) {
            return false;
        }
        byte[] otherBytes = ((UtcTime) asn1Object).bytes;
        return Arrays.equals(this.bytes, otherBytes);
    }

    @Override // unnamed.Asn1Object
    public final void encodeTo(Chunk chunk, boolean withTag) throws IOException {
        chunk.writeTagged(23, withTag, this.bytes);
    }

    @Override // unnamed.Asn1Object
    public final boolean isConstructed() {
        return false;
    }

    @Override // unnamed.Asn1Object
    public final int hashCode() {
        return FutureUtils.hashBytes(this.bytes);
    }

    @Override // unnamed.Asn1Object
    public final int encodedLength(boolean withTag) {
        return Chunk.lengthOf(this.bytes.length, withTag);
    }

    @Override // unnamed.Asn1Object
    public final String toString() {
        return HexCodec.encode(this.bytes);
    }
}
