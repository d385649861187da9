/*
 * Pairs a read key and a write key in a value object whose equality and hash go by array contents,
 * not array identity. The arrays are stored as passed, so changing them later changes equality and
 * hash.
 */
package unnamed;

import java.util.Arrays;

public final class ControlKeys {
    public final byte[] readKey;
    public final byte[] writeKey;

    public ControlKeys(byte[] readKey, byte[] writeKey) {
        this.readKey = readKey;
        this.writeKey = writeKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlKeys)) {
            return false;
        }
        ControlKeys controlKeys = (ControlKeys) obj;
        return Arrays.equals(this.readKey, controlKeys.readKey) && Arrays.equals(this.writeKey, controlKeys.writeKey);
    }

    public final int hashCode() {
        // The result is 31 times readKey's content hash plus writeKey's content hash.
        return Arrays.hashCode(this.writeKey) + (Arrays.hashCode(this.readKey) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ControlKeys(readKey=");
        sb.append(Arrays.toString(this.readKey));
        sb.append(", writeKey=");
        sb.append(Arrays.toString(this.writeKey));
        sb.append(")");
        return sb.toString();
    }
}
