/*
 * Immutable type-value pair of an int type and a non-null byte array. The constructor rejects a
 * null value through getClass; the hash is built from the array contents and the type.
 */
package unnamed;

import java.util.Arrays;

public final class Tlv8Item {
    public final int type;
    public final byte[] value;

    public Tlv8Item(byte[] value, int type) {
        value.getClass();
        this.type = type;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tlv8Item)) {
            return false;
        }
        Tlv8Item tlv8Item = (Tlv8Item) obj;
        return this.type == tlv8Item.type && ObjectEquality.areEqual(this.value, tlv8Item.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.value) + (Integer.hashCode(this.type) * 31);
    }

    @Override
    public final String toString() {
        // Bytes are printed as a signed decimal list, e.g. value {1, -2} shows as [1, -2].
        String valueText = Arrays.toString(this.value);
        return "Tlv8Item(type=" + this.type + ", value=" + valueText + ")";
    }
}
