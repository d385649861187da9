/*
 * Holds one parameter as an id that fits in 16 bits plus a byte payload of at most 65531 bytes,
 * with both limits checked in the constructor. The array is copied on the way in and on the way
 * out, so changes to a caller's array never reach the stored payload. Equality and hash use the id
 * and the payload contents.
 */
package unnamed;

import java.util.Arrays;

public final class Iap2Parameter {
    public final int id;
    public final byte[] payload;

    public Iap2Parameter(byte[] payload, int id) {
        if (id < 0 || id >= 65536) {
            Logger3.error("CSM parameter id must fit in u16");
            // throw null raises a NullPointerException, so invalid input ends in that exception
            // after the error is logged.
            throw null;
        }
        if (payload.length > 65531) {
            Logger3.error("CSM parameter payload exceeds 65531 bytes");
            throw null;
        }
        this.id = id;
        this.payload = Arrays.copyOf(payload, payload.length);
    }

    public final byte[] getPayload() {
        return Arrays.copyOf(this.payload, this.payload.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Iap2Parameter) {
            Iap2Parameter iap2Parameter = (Iap2Parameter) obj;
            if (this.id == iap2Parameter.id && Arrays.equals(this.payload, iap2Parameter.payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.id * 31) + Arrays.hashCode(this.payload);
    }

    @Override
    public final String toString() {
        ProtocolUtils.checkRadix(16);
        String hex = Integer.toString(this.id, 16);
        hex.getClass();
        // The text shows the id in base 16 and the payload only by its length.
        return "Iap2Parameter(id=0x" + StringSearch.padHex(4, hex) + ", payload=" + this.payload.length + " bytes)";
    }
}
