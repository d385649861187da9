/*
 * Immutable frame holding a 16-bit message id and a payload of up to 65529 bytes, with value
 * equality. The constructor checks both limits and copies the payload. encode checks the limits
 * again, then writes two protocol bytes, the total length and the id, each big-endian, before the
 * payload. getPayload returns a copy.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigPacket {
    private static final byte CFG_PROTO = (byte) 64;
    private static final byte CSM_PROTO = (byte) 64;
    public static final int HDR_LEN = 6;
    /**
     * 65529 is 65535 minus the six header bytes, so the total length written into the header
     * always fits in 16 bits.
     */
    public static final int MAX_PAYLOAD = 65529;
    private static final int MAX_U16 = 65535;
    public final int messageId;
    public final byte[] payload;

    public ConfigPacket(byte[] bArr, int i) {
        if (i < 0 || i > MAX_U16) {
            Logger3.fail("CSM message id must fit in u16");
            // throw null raises a NullPointerException, so construction never completes with an
            // out-of-range id or payload.
            throw null;
        } else if (bArr.length > MAX_PAYLOAD) {
            Logger3.fail("CSM payload exceeds 65529 bytes");
            throw null;
        } else {
            this.messageId = i;
            this.payload = Arrays.copyOf(bArr, bArr.length);
        }
    }

    public final byte[] encode() {
        int i = this.messageId;
        if (i < 0 || i > MAX_U16) {
            Logger3.fail("CSM message id must fit in u16");
            return null;
        }
        byte[] bArr = this.payload;
        if (bArr.length > MAX_PAYLOAD) {
            Logger3.fail("CSM payload exceeds 65529 bytes");
            return null;
        }
        // The length counts the header too: a 10-byte payload encodes as 16 bytes, with 0x00 and
        // 0x10 in the two length bytes.
        int length = bArr.length + HDR_LEN;
        byte[] bArr2 = new byte[length];
        bArr2[0] = CSM_PROTO;
        bArr2[1] = CFG_PROTO;
        bArr2[2] = (byte) (length >>> 8);
        bArr2[3] = (byte) length;
        bArr2[4] = (byte) (i >>> 8);
        bArr2[5] = (byte) i;
        ArrayUtils.copyInto(6, 0, 12, bArr, bArr2);
        return bArr2;
    }

    public final byte[] getPayload() {
        byte[] bArr = this.payload;
        return Arrays.copyOf(bArr, bArr.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigPacket) {
            ConfigPacket other = (ConfigPacket) obj;
            if (this.messageId == other.messageId && Arrays.equals(this.payload, other.payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the id times 31 with the payload's content hash, so it agrees with equals.
        return Arrays.hashCode(this.payload) + (this.messageId * 31);
    }

    @Override
    public final String toString() {
        ProtocolUtils.checkRadix(16);
        String radixString = Integer.toString(this.messageId, 16);
        // Shows only the payload's length, not its bytes.
        return "Iap2Frame(messageId=0x" + StringSearch.padStart(4, radixString) + ", payload=" + this.payload.length + " bytes)";
    }
}
