/*
 * Holds two byte arrays, data and rest, and gives them value semantics: the string form, hash and
 * equality all go by array contents rather than by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class DecryptedPayload {
    public final byte[] data;
    public final byte[] rest;
    public DecryptedPayload(byte[] data, byte[] rest) {
        this.data = data;
        this.rest = rest;
    }
    @Override
    public final String toString() {
        return AudioFormatUtils.concat("Decrypted(data=", Arrays.toString(this.data), ", rest=", Arrays.toString(this.rest), ")");
    }
    @Override
    public final int hashCode() {
        // Computed as 31 * hash(data) + hash(rest), so equal contents always give equal hashes,
        // matching equals.
        return Arrays.hashCode(this.rest) + (Arrays.hashCode(this.data) * 31);
    }
    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof and returns false.
        if (this != obj) {
            if (obj instanceof DecryptedPayload) {
                DecryptedPayload decrypted = (DecryptedPayload) obj;
                if (Arrays.equals(this.data, decrypted.data) && Arrays.equals(this.rest, decrypted.rest)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
