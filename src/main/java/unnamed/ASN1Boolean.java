/*
 * Models an ASN.1 BOOLEAN that keeps its single content octet: zero reads as false, any other
 * octet reads as true, and the raw octet is what gets encoded.
 */
package unnamed;

import java.io.IOException;

public final class ASN1Boolean extends c0 {
    public static final ASN1Boolean FALSE = new ASN1Boolean((byte) 0);
    public static final ASN1Boolean TRUE = new ASN1Boolean((byte) -1);
    public final byte value;

    public ASN1Boolean(byte b) {
        this.value = b;
    }

    /**
     * Accepts only a single octet; otherwise it reports the error and returns null. 0x00 and 0xFF
     * map to the shared constants, while any other octet, such as 0x01, gets a new instance.
     */
    public static ASN1Boolean fromOctets(byte[] bytes) {
        if (bytes.length != 1) {
            Logger3.reportError("BOOLEAN value should have 1 byte in it");
            return null;
        }
        byte b = bytes[0];
        if (b != -1) {
            return b != 0 ? new ASN1Boolean(b) : FALSE;
        }
        return TRUE;
    }

    /**
     * Compares truthiness, not raw octets, so 0x01 equals TRUE; hashCode follows the same rule.
     */
    @Override
    public final boolean f(c0 other) {
        ASN1Boolean that;
        return (other instanceof ASN1Boolean) && (this.value != 0) == ((that = (ASN1Boolean) other).value != 0);
    }

    @Override
    public final void g(Chunk chunk, boolean z) throws IOException {
        chunk.writeIdentifier(1, z);
        chunk.writeLength(1);
        chunk.writeByte(this.value);
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value != 0 ? 1 : 0;
    }

    @Override
    public final int i(boolean z) {
        return Chunk.encodedLength(1, z);
    }

    /**
     * Collapses any nonzero octet to the TRUE constant.
     */
    @Override
    public final c0 k() {
        return this.value != 0 ? TRUE : FALSE;
    }

    @Override
    public final String toString() {
        return this.value != 0 ? "TRUE" : "FALSE";
    }
}
