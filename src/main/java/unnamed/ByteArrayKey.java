/*
 * Pairs the id inherited from MetadataFrame with a byte array and compares by content. Two keys
 * are equal only when both are exactly ByteArrayKey, their ids are equal and Arrays.equals holds
 * for the bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends MetadataFrame {
    public final byte[] bytes;

    /**
     * The caller's array is stored without copying, so changing it later changes this key's
     * equality and hash.
     */
    public ByteArrayKey(String str, byte[] bArr) {
        super(str);
        this.bytes = bArr;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteArrayKey.class != obj.getClass()) {
            return false;
        }
        ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
        if (this.id.equals(byteArrayKey.id) && Arrays.equals(this.bytes, byteArrayKey.bytes)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int e = HashUtil.combine(527, 31, this.id);
        return Arrays.hashCode(this.bytes) + e;
    }
}
